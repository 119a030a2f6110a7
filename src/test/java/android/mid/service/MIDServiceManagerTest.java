/*
 * Drives MIDServiceManager against a MidManagerService built by Robolectric, whose binder the
 * shadow application hands to the matching bindService call. connect registers that binder,
 * creates the singleton with an init listener that counts calls in inits, and idles the main
 * looper so the connection callback runs. Requests use one listener that appends every RespObject
 * to answers. answer() idles again and checks the newest answer's class and retCode. tearDown
 * unbinds so that the next test binds afresh. setUp empties ProviderUtil's static cache because
 * several tests seed the database before connecting.
 */
package android.mid.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.mid.bean.AppInfo;
import android.mid.bean.ServInfo;
import android.mid.bean.UdpInfo;
import android.mid.broadcast.BroadcastManager;
import android.mid.broadcast.MidInfo;
import android.mid.provider.MidPad;
import android.mid.provider.ProviderUtil;
import android.mid.server.MidManagerService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MIDServiceManager joined to the stand-in MID manager service as the example joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class MIDServiceManagerTest {

    private static final String MSISDN = "13800000001";

    private Application app;
    private MidManagerService service;
    /**
     * Only a bindService call whose intent equals this one, by action and package, receives the
     * registered binder.
     */
    private final Intent bindIntent =
            new Intent("android.mid.server.MidManagerService").setPackage("android.mid");
    private MIDServiceManager mid;
    /**
     * Counts onInit calls. everyInitListenerHearsOfTheConnection adds 10 and 100 to tell its
     * listeners apart.
     */
    private int inits;
    private final List<RespObject> answers = new ArrayList<RespObject>();
    /**
     * Keeps every answer in arrival order. answer() reads only the last one.
     */
    private final IMidListener listener = answers::add;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ProviderUtil.sysInfoCache.clear();
        service = Robolectric.buildService(MidManagerService.class).create().get();
    }

    @After
    public void tearDown() {
        // mid stays null in tests that never create an instance, such as
        // noInstanceWithoutTheMidPackage.
        if (mid != null) {
            mid.unbindMIDService();
        }
    }

    private void serve(IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bindIntent,
                new ComponentName(app, MidManagerService.class), binder);
    }

    private MIDServiceManager connect(IBinder binder) {
        serve(binder);
        // The init listener only counts calls; the connection is not made until the looper runs.
        mid = MIDServiceManager.getInstance(app, () -> inits++);
        // Idling delivers the connection callback, so requests made after connect reach the
        // service.
        idle();
        return mid;
    }

    private MIDServiceManager connect() {
        return connect(service.onBind(bindIntent));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer the listener got last, checked to be of the given class. */
    private <T extends RespObject> T answer(Class<T> type, int retCode) {
        // Answers arrive through the main looper, so it must run before the newest answer can be
        // read.
        idle();
        RespObject resp = answers.get(answers.size() - 1);
        assertSame(type, resp.getClass());
        assertEquals(retCode, resp.retCode);
        return type.cast(resp);
    }

    private <T extends RespObject> T answer(Class<T> type) {
        return answer(type, ReturnCode.SUCCESS);
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void account() {
        connect();
        assertEquals(1, inits);
        mid.login(true, MSISDN, "123456", listener);
        LoginResp login = answer(LoginResp.class);
        assertEquals(MSISDN, login.msisdn);
        // The test expects a 14-character login time.
        assertEquals(14, login.loginTime.length());
        assertEquals(MSISDN, mid.getUserMsisdn());

        mid.getDynPassword(MSISDN, listener);
        answer(DynPasswordResp.class);
        mid.getDynPasswordFromNetbook("13900000009", listener);
        answer(DynPasswordResp.class);
        mid.getSSOToken(MSISDN, listener);
        String token = answer(GetSSOTokenResp.class).token;
        mid.getSSOToken(MSISDN, listener);
        // Two token requests for the same number must yield different tokens.
        assertNotEquals(token, answer(GetSSOTokenResp.class).token);

        mid.logout(listener);
        answer(LogoutResp.class);
        // After logout the number reads back as "", not null.
        assertEquals("", mid.getUserMsisdn());
    }

    @Test
    public void feeNumberBinding() {
        connect();
        mid.login(true, MSISDN, "123456", listener);
        // Before any binding the fee number reads back as "".
        assertEquals("", mid.getFeeMsisdn());
        mid.bindFeeMsisdn("123456", "13900000009", listener);
        answer(BindResp.class);
        // Binding also broadcasts FEE_BIND_STATE_CHANGE_ACTION carrying the new fee number.
        Intent bound = lastBroadcast();
        assertEquals(BroadcastManager.FEE_BIND_STATE_CHANGE_ACTION, bound.getAction());
        assertEquals("13900000009", bound.getParcelableExtra(BroadcastManager.EXTRA_BIND_INFO,
                MidInfo.FeeBindInfo.class).feeNumber);
        assertEquals("13900000009", mid.getFeeMsisdn());

        mid.getBindInfo(1, listener);
        BindInfoResp info = answer(BindInfoResp.class);
        assertTrue(info.bindInfo.bindFlag);
        assertEquals("13900000009", info.bindInfo.bindMsisdn);
        assertEquals(MSISDN, info.bindInfo.msisdn);

        mid.unBindFeeMsisdn(1, listener);
        answer(UnBindResp.class);
        assertEquals(BroadcastManager.FEE_UNBIND_STATE_CHANGE_ACTION, lastBroadcast().getAction());
        assertEquals("", mid.getFeeMsisdn());
    }

    @Test
    public void callTakeOverAndUserInfo() {
        connect();
        mid.login(true, MSISDN, "123456", listener);
        mid.takeOverCall(1, listener);
        answer(TakeOverCallResp.class);
        mid.getUserInfo(1, listener);
        UserInfoResp info = answer(UserInfoResp.class);
        assertEquals("1", info.takeoverInfo.takeoverFlag);
        assertEquals(MSISDN, info.takeoverInfo.msisdn);
        // No fee number was bound in this test, so bindFlag stays false.
        assertFalse(info.bindInfo.bindFlag);

        mid.takeOffCall(listener);
        answer(UnTakeOverCallResp.class);
        mid.getUserInfo(1, listener);
        // The takeover flag is a string: "1" after takeOverCall and "0" after takeOffCall.
        assertEquals("0", answer(UserInfoResp.class).takeoverInfo.takeoverFlag);
    }

    private void storeService(String code, String subStatus) {
        ServInfo serv = new ServInfo();
        serv.serviceCode = code;
        serv.platformCode = "p1";
        serv.subStatus = subStatus;
        ProviderUtil.insertOrUpdateServiceInfo(app, serv);
    }

    @Test
    public void billingAnswersUnpaid() {
        // Stored before connecting. s1 has status "1" and s2 has status "0".
        storeService("s1", "1");
        storeService("s2", "0");
        connect();

        mid.integratedAuth(1, "s1", "p1", listener);
        // Each billing call is expected to fail with the given code rather than SUCCESS; only the
        // query succeeds.
        answer(AuthResp.class, ReturnCode.SRV_NOT_SUBSCRIBED);
        mid.subscribeService(MSISDN, "1", "s2", "p1", listener);
        answer(SubscribServiceResp.class, ReturnCode.FEE_DEDUCTION_FAILED);
        mid.unsubscribeService(MSISDN, "1", "s1", "p1", listener);
        answer(UnSubscribServiceResp.class, ReturnCode.SRV_NOT_SUBSCRIBED);
        mid.querySubService(MSISDN, listener);
        SubscribeQueryResp subs = answer(SubscribeQueryResp.class);
        // Only s1, the service stored with status "1", is listed as subscribed.
        assertEquals(1, subs.list.size());
        assertEquals("s1", subs.list.get(0).serviceCode);
    }

    @Test
    public void serviceAccessAndContent() {
        connect();
        mid.serviceAccess("s1", "p1", new byte[] {4, 5}, listener);
        assertArrayEquals(new byte[] {4, 5}, answer(ServiceAccessResp.class).extraData);
        mid.getContent("content-7", listener);
        assertArrayEquals("content-7".getBytes(StandardCharsets.UTF_8),
                answer(ServiceAccessResp.class).extraData);
    }

    private static ServiceIDInfo serviceId(String code) {
        ServiceIDInfo id = new ServiceIDInfo();
        id.ServCode = code;
        id.platformCode = "p1";
        return id;
    }

    private static VerInfo version(String appId, String version) {
        VerInfo ver = new VerInfo();
        ver.appId = appId;
        ver.version = version;
        return ver;
    }

    private void storeCatalogue() {
        AppInfo app1 = new AppInfo();
        app1.appId = "app1";
        app1.serviceCode = "s1";
        app1.platformCode = "p1";
        app1.type = 0;
        ProviderUtil.insertOrUpdateAppInfo(app, app1);
        ServInfo s1 = new ServInfo();
        s1.serviceCode = "s1";
        s1.platformCode = "p1";
        s1.servName = "Service one";
        ProviderUtil.insertOrUpdateServiceInfo(app, s1);
        for (String appId : new String[] {"app1", "app2"}) {
            UdpInfo upd = new UdpInfo();
            upd.appId = appId;
            upd.version = "2.0";
            ProviderUtil.insertOrUpdateUpdInfo(app, upd);
        }
    }

    @Test
    public void configServiceQueryAndVersionCheck() {
        storeCatalogue();
        // Stored before connecting, so getAutosycFlag reports it right after the connection.
        ProviderUtil.setSysInfoItem(app, MidPad.SysInfo.KEY_AUTO_SYNC_CALL, 1);
        connect();
        assertTrue(mid.getAutosycFlag());
        mid.login(true, MSISDN, "123456", listener);

        mid.getConfig(listener);
        GetConfigResp config = answer(GetConfigResp.class);
        assertEquals(MSISDN, config.msisdn);
        assertEquals("app1", config.appList.get(0).appId);
        assertEquals("Service one", config.servList.get(0).servName);
        // The auto-sync key is the only stored setting, so it comes first.
        assertEquals(MidPad.SysInfo.KEY_AUTO_SYNC_CALL, config.sysList.get(0).configName);

        mid.queryServic(Arrays.asList(serviceId("s1"), serviceId("missing")), "1", "1", "0", "10", listener);
        QueryServiceResp query = answer(QueryServiceResp.class);
        // "missing" has no stored service, so only s1's details come back.
        assertEquals(1, query.serviDetailList.size());
        assertEquals("Service one", query.serviDetailList.get(0).servName);

        mid.getCheckAppVer(Arrays.asList(version("app1", "1.0"), version("app2", "2.0"),
                version("app3", "1.0")), listener);
        CheckAppVerResp check = answer(CheckAppVerResp.class);
        // Only app1 needs an update: it is at 1.0 while 2.0 is stored. app2 already has 2.0, and
        // app3 has no stored entry.
        assertEquals(1, check.updList.size());
        assertEquals("app1", check.updList.get(0).appId);
        assertEquals("2.0", check.updList.get(0).version);
    }

    @Test
    public void nfc() {
        connect();
        mid.login(true, MSISDN, "123456", listener);
        mid.swipingCard(1, listener);
        assertEquals(MSISDN, answer(SwipingCardResp.class).msisdn);
        // The test expects getCloseINFC to answer true after a card swipe.
        assertTrue(mid.getCloseINFC());
    }

    @Test
    public void nullListenerThrowsBeforeAnyCall() {
        connect();
        try {
            mid.login(true, MSISDN, "123456", null);
            fail("a null listener was accepted");
        } catch (IllegalArgumentException expected) {
        }
        // The rejected login must not have set the user's number.
        assertNotEquals(MSISDN, mid.getUserMsisdn());
    }

    @Test
    public void noInstanceWithoutTheMidPackage() {
        // Without the android.mid package, getInstance returns null and binds nothing.
        shadowOf(app.getPackageManager()).removePackage("android.mid");
        assertNull(MIDServiceManager.getInstance(app));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void unbindLetsTheNextInstanceBindAgain() {
        MIDServiceManager first = connect();
        first.unbindMIDService();
        // Unbinding is recorded as exactly one unbound connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        MIDServiceManager second = connect();
        assertNotSame(first, second);
        // Each connect registers a new counting listener and is answered once, so inits reaches 2
        // and only the second connection stays bound.
        assertEquals(2, inits);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        second.login(true, MSISDN, "123456", listener);
        answer(LoginResp.class);
    }

    @Test
    public void listsCrossARealBinder() {
        storeCatalogue();
        // The service's own binder, to which every transaction below is forwarded.
        final Binder stub = (Binder) service.onBind(bindIntent);
        // No local interface, so asInterface gives IMidManagerService's Proxy and every call is
        // parceled into the stand-in's Stub.
        connect(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                // Forwards each transaction unchanged, so the arguments and the reply really go
                // through Parcels.
                return stub.transact(code, data, reply, flags);
            }
        });
        int id = mid.getCheckAppVer(Arrays.asList(version("app1", "1.0")), listener);
        // A successful request returns an id greater than 0.
        assertTrue(id > 0);
        CheckAppVerResp check = answer(CheckAppVerResp.class);
        assertEquals("app1", check.updList.get(0).appId);
        assertEquals("2.0", check.updList.get(0).version);
    }

    @Test
    public void requestsBeforeTheConnectionFailAsRemoteFailures() {
        serve(service.onBind(bindIntent));
        // No idle follows, so the connection callback has not run when the requests below are
        // made.
        mid = MIDServiceManager.getInstance(app);
        assertEquals(0, mid.login(true, MSISDN, "123456", listener));
        // Before the connection, login returns 0 and getBindInfo returns -1, and the getters
        // return their empty defaults.
        assertEquals(-1, mid.getBindInfo(1, listener));
        assertEquals("", mid.getUserMsisdn());
        assertFalse(mid.getAutosycFlag());
        idle();
        // Even after idling, nothing is answered, so the early requests were dropped rather than
        // queued.
        assertTrue(answers.isEmpty());
        mid.login(true, MSISDN, "123456", listener);
        answer(LoginResp.class);
    }

    @Test
    public void everyInitListenerHearsOfTheConnection() {
        serve(service.onBind(bindIntent));
        mid = MIDServiceManager.getInstance(app, () -> inits++);
        MIDServiceManager.getInstance(app, () -> inits += 10);
        idle();
        // Both listeners registered before the connection are called once: 1 + 10 = 11.
        assertEquals(11, inits);
        MIDServiceManager.getInstance(app, () -> inits += 100);
        // A listener added after the connection is not called at once, only on the next idle,
        // which brings inits to 111.
        assertEquals(11, inits);
        idle();
        assertEquals(111, inits);
    }
}
