package android.mid.service;

import android.mid.service.IMidCallback;
import android.mid.service.ServiceIDInfo;
import android.mid.service.VerInfo;

/**
 * Binder interface of the MID manager service. Requests return a request id and answer later on
 * the IMidCallback they carry.
 */
interface IMidManagerService {
    int integratedAuth(int serviceType, String serviceCode, String platformCode, IMidCallback callback);
    int getUserInfo(int infoType, IMidCallback callback);
    int serviceAccess(String serviceCode, String platformCode, in byte[] body, IMidCallback callback);
    int takeOverCall(int flag, IMidCallback callback);
    int takeOffCall(IMidCallback callback);
    int getDynPassword(String msisdn, IMidCallback callback);
    String getFeeMsisdn();
    boolean closeINFC();
    boolean getAutosycFlag();
    String getUserMsisdn();
    int login(boolean flag, String msisdn, String dynPassword, IMidCallback callback);
    int bindFeeMsisdn(String password, String feeMsisdn, IMidCallback callback);
    int unBindFeeMsisdn(int msisdnType, IMidCallback callback);
    int swipingCard(int appType, IMidCallback callback);
    int getDynPasswordFromNetbook(String bindMsisdn, IMidCallback callback);
    int getSSOToken(String msisdn, IMidCallback callback);
    int getBindInfo(int msisdnType, IMidCallback callback);
    int querySubService(String bindMsisdn, IMidCallback callback);
    int subscribeService(String bindMsisdn, String serviceType, String serviceCode, String platformCode, IMidCallback callback);
    int unsubscribeService(String bindMsisdn, String serviceType, String serviceCode, String platformCode, IMidCallback callback);
    int logout(IMidCallback callback);
    void getContent_test(String contentId, IMidCallback callback);
    int getConfig(IMidCallback callback);
    int queryServic(in List<ServiceIDInfo> subList, String feeType, String type, String startNum, String recordNum, IMidCallback callback);
    int getCheckAppVer(in List<VerInfo> varList, IMidCallback callback);
}
