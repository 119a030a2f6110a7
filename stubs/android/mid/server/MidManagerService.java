/*
 * Stand-in for the MID manager service, the separate system program (package android.mid) that
 * apps reach through MIDServiceManager. That program is a host and is not rebuilt here: this plain
 * Service answers each request from the request itself and from the local store behind
 * ProviderUtil, and it answers billing unpaid. It lives under stubs/, a test source root.
 */
package android.mid.server;

import android.app.Service;
import android.content.Intent;
import android.mid.bean.AppInfo;
import android.mid.bean.BindInfo;
import android.mid.bean.ServInfo;
import android.mid.bean.ServInfoDetail;
import android.mid.bean.SubInfo;
import android.mid.bean.SysInfo;
import android.mid.bean.TakeOverCallInfo;
import android.mid.bean.UdpInfo;
import android.mid.bean.User;
import android.mid.broadcast.BroadcastManager;
import android.mid.broadcast.MidInfo;
import android.mid.provider.MidPad;
import android.mid.provider.ProviderUtil;
import android.mid.service.AuthResp;
import android.mid.service.BindInfoResp;
import android.mid.service.BindResp;
import android.mid.service.CheckAppVerResp;
import android.mid.service.DynPasswordResp;
import android.mid.service.GetConfigResp;
import android.mid.service.GetSSOTokenResp;
import android.mid.service.IMidCallback;
import android.mid.service.IMidManagerService;
import android.mid.service.LoginResp;
import android.mid.service.LogoutResp;
import android.mid.service.QueryServiceResp;
import android.mid.service.RespObject;
import android.mid.service.ReturnCode;
import android.mid.service.ServiceAccessResp;
import android.mid.service.ServiceIDInfo;
import android.mid.service.SubscribServiceResp;
import android.mid.service.SubscribeQueryResp;
import android.mid.service.SwipingCardResp;
import android.mid.service.TakeOverCallResp;
import android.mid.service.UnBindResp;
import android.mid.service.UnSubscribServiceResp;
import android.mid.service.UnTakeOverCallResp;
import android.mid.service.UserInfoResp;
import android.mid.service.VerInfo;
import android.os.IBinder;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class MidManagerService extends Service {

    /** sub_status of a subscribed service (MidPad.ServiceInfo.SUB_STATUS). */
    private static final String SUBSCRIBED = "1";

    private int lastRequestId = 0;
    private String takeOverFlag = "0";

    @Override
    public void onCreate() {
        super.onCreate();
        BroadcastManager.setContext(this);
        ProviderUtil.loadData(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private String userMsisdn() {
        return ProviderUtil.getUser(this).msisdn;
    }

    private synchronized int answer(IMidCallback callback, RespObject resp, int retCode)
            throws RemoteException {
        resp.retCode = retCode;
        callback.onResponse(resp);
        return ++lastRequestId;
    }

    private int answer(IMidCallback callback, RespObject resp) throws RemoteException {
        return answer(callback, resp, ReturnCode.SUCCESS);
    }

    private final IMidManagerService.Stub binder = new IMidManagerService.Stub() {

        @Override
        public int login(boolean flag, String msisdn, String dynPassword, IMidCallback callback)
                throws RemoteException {
            User user = new User();
            user.msisdn = msisdn;
            user.loginTime = now("yyyyMMddHHmmss");
            user.flag = flag;
            ProviderUtil.setUser(MidManagerService.this, user);
            LoginResp resp = new LoginResp();
            resp.msisdn = user.msisdn;
            resp.loginTime = user.loginTime;
            return answer(callback, resp);
        }

        @Override
        public int logout(IMidCallback callback) throws RemoteException {
            ProviderUtil.setUser(MidManagerService.this, new User());
            return answer(callback, new LogoutResp());
        }

        @Override
        public String getUserMsisdn() {
            return userMsisdn();
        }

        @Override
        public int getDynPassword(String msisdn, IMidCallback callback) throws RemoteException {
            return answer(callback, new DynPasswordResp());
        }

        @Override
        public int getDynPasswordFromNetbook(String bindMsisdn, IMidCallback callback)
                throws RemoteException {
            return answer(callback, new DynPasswordResp());
        }

        @Override
        public int getSSOToken(String msisdn, IMidCallback callback) throws RemoteException {
            GetSSOTokenResp resp = new GetSSOTokenResp();
            resp.token = UUID.randomUUID().toString();
            return answer(callback, resp);
        }

        @Override
        public int bindFeeMsisdn(String password, String feeMsisdn, IMidCallback callback)
                throws RemoteException {
            BindInfo info = new BindInfo();
            info.bindFlag = true;
            info.bindMsisdn = feeMsisdn;
            info.msisdn = userMsisdn();
            info.bindDate = now("yyyy-MM-dd HH:mm:ss");
            ProviderUtil.setBindInfo(MidManagerService.this, info);
            BroadcastManager.sendFeeBindChangeBroadcast(MidManagerService.this,
                    MidInfo.FeeBindInfo.FEE_BIND_SUCC, feeMsisdn);
            return answer(callback, new BindResp());
        }

        @Override
        public int unBindFeeMsisdn(int msisdnType, IMidCallback callback) throws RemoteException {
            ProviderUtil.setBindInfo(MidManagerService.this, new BindInfo());
            BroadcastManager.sendFeeUnBindChangeBroadcast(MidManagerService.this,
                    MidInfo.FeeBindInfo.FEE_BIND_SUCC);
            return answer(callback, new UnBindResp());
        }

        @Override
        public int getBindInfo(int msisdnType, IMidCallback callback) throws RemoteException {
            BindInfoResp resp = new BindInfoResp();
            resp.bindInfo = ProviderUtil.getBindInfo(MidManagerService.this);
            return answer(callback, resp);
        }

        @Override
        public String getFeeMsisdn() {
            BindInfo info = ProviderUtil.getBindInfo(MidManagerService.this);
            return info.bindFlag ? info.bindMsisdn : "";
        }

        @Override
        public int takeOverCall(int flag, IMidCallback callback) throws RemoteException {
            takeOverFlag = String.valueOf(flag);
            return answer(callback, new TakeOverCallResp());
        }

        @Override
        public int takeOffCall(IMidCallback callback) throws RemoteException {
            takeOverFlag = "0";
            return answer(callback, new UnTakeOverCallResp());
        }

        @Override
        public int getUserInfo(int infoType, IMidCallback callback) throws RemoteException {
            UserInfoResp resp = new UserInfoResp();
            resp.takeoverInfo = new TakeOverCallInfo();
            resp.takeoverInfo.msisdn = userMsisdn();
            resp.takeoverInfo.takeoverFlag = takeOverFlag;
            resp.bindInfo = ProviderUtil.getBindInfo(MidManagerService.this);
            return answer(callback, resp);
        }

        @Override
        public int integratedAuth(int serviceType, String serviceCode, String platformCode,
                IMidCallback callback) throws RemoteException {
            return answer(callback, new AuthResp(), ReturnCode.SRV_NOT_SUBSCRIBED);
        }

        @Override
        public int subscribeService(String bindMsisdn, String serviceType, String serviceCode,
                String platformCode, IMidCallback callback) throws RemoteException {
            return answer(callback, new SubscribServiceResp(), ReturnCode.FEE_DEDUCTION_FAILED);
        }

        @Override
        public int unsubscribeService(String bindMsisdn, String serviceType, String serviceCode,
                String platformCode, IMidCallback callback) throws RemoteException {
            return answer(callback, new UnSubscribServiceResp(), ReturnCode.SRV_NOT_SUBSCRIBED);
        }

        @Override
        public int querySubService(String bindMsisdn, IMidCallback callback) throws RemoteException {
            SubscribeQueryResp resp = new SubscribeQueryResp();
            resp.list = new ArrayList<SubInfo>(ProviderUtil.getServiceByArgs(
                    MidManagerService.this, new String[] {SUBSCRIBED, SUBSCRIBED}));
            return answer(callback, resp);
        }

        @Override
        public int serviceAccess(String serviceCode, String platformCode, byte[] body,
                IMidCallback callback) throws RemoteException {
            ServiceAccessResp resp = new ServiceAccessResp();
            resp.extraData = body;
            return answer(callback, resp);
        }

        @Override
        public void getContent_test(String contentId, IMidCallback callback) throws RemoteException {
            ServiceAccessResp resp = new ServiceAccessResp();
            resp.extraData = contentId.getBytes(StandardCharsets.UTF_8);
            answer(callback, resp);
        }

        @Override
        public int getConfig(IMidCallback callback) throws RemoteException {
            GetConfigResp resp = new GetConfigResp();
            resp.msisdn = userMsisdn();
            // type 0 marks apps in the AppInfo table (MidPad.AppInfo.TYPE)
            resp.appList = new ArrayList<AppInfo>(
                    ProviderUtil.queryAppInfoListByType(MidManagerService.this, 0));
            resp.servList = new ArrayList<ServInfo>(
                    ProviderUtil.queryServiceList(MidManagerService.this));
            resp.sysList = new ArrayList<SysInfo>();
            for (Map.Entry<String, String> item : ProviderUtil.sysInfoCache.entrySet()) {
                SysInfo sys = new SysInfo();
                sys.configName = item.getKey();
                sys.configValue = item.getValue();
                resp.sysList.add(sys);
            }
            return answer(callback, resp);
        }

        @Override
        public int queryServic(List<ServiceIDInfo> subList, String feeType, String type,
                String startNum, String recordNum, IMidCallback callback) throws RemoteException {
            QueryServiceResp resp = new QueryServiceResp();
            resp.serviDetailList = new ArrayList<ServInfoDetail>();
            for (ServiceIDInfo id : subList) {
                ServInfo serv = ProviderUtil.queryServiceById(MidManagerService.this, id.ServCode);
                if (serv != null) {
                    ServInfoDetail detail = new ServInfoDetail();
                    detail.serviceCode = serv.serviceCode;
                    detail.platformCode = serv.platformCode;
                    detail.serviceType = serv.serviceType;
                    detail.servName = serv.servName;
                    resp.serviDetailList.add(detail);
                }
            }
            return answer(callback, resp);
        }

        @Override
        public int getCheckAppVer(List<VerInfo> varList, IMidCallback callback)
                throws RemoteException {
            CheckAppVerResp resp = new CheckAppVerResp();
            resp.updList = new ArrayList<UdpInfo>();
            for (VerInfo ver : varList) {
                UdpInfo upd = ProviderUtil.getUpdInfo(MidManagerService.this, ver.appId);
                if (upd.appId != null && !ver.version.equals(upd.version)) {
                    resp.updList.add(upd);
                }
            }
            return answer(callback, resp);
        }

        @Override
        public int swipingCard(int appType, IMidCallback callback) throws RemoteException {
            SwipingCardResp resp = new SwipingCardResp();
            resp.msisdn = userMsisdn();
            return answer(callback, resp);
        }

        @Override
        public boolean closeINFC() {
            return true;
        }

        @Override
        public boolean getAutosycFlag() {
            return ProviderUtil.getSysInfoItem(MidManagerService.this,
                    MidPad.SysInfo.KEY_AUTO_SYNC_CALL) == 1;
        }
    };
}
