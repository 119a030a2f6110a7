/*
 * Each test builds a response object, sets a few fields, and passes it through deliver, which
 * sends it across an in-process binder and returns the object the receiving side rebuilt. deliver
 * also asserts the fields every response carries: the concrete class, msgType and retCode. The
 * tests then compare the fields they set against the copy that arrived. Both tests share only the
 * static helper and keep no state between calls.
 */
package android.mid.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.mid.bean.AppInfo;
import android.mid.bean.BindInfo;
import android.mid.bean.ServInfo;
import android.mid.bean.ServInfoDetail;
import android.mid.bean.SubInfo;
import android.mid.bean.SysInfo;
import android.mid.bean.TakeOverCallInfo;
import android.mid.bean.UdpInfo;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Responses as an app receives them: written by IMidCallback's Proxy, read back by its Stub.
 */
@RunWith(RobolectricTestRunner.class)
public class RespTransportTest {

    /**
     * Returns the copy seen by the receiver, not the object passed in, so a field that is not
     * written and read back shows up as a default value.
     */
    @SuppressWarnings("unchecked")
    private static <T extends RespObject> T deliver(T sent) throws RemoteException {
        final RespObject[] received = new RespObject[1];
        // Returning null from queryLocalInterface makes asInterface wrap this stub in a Proxy
        // instead of handing the stub back, so the call is marshalled through a Parcel rather than
        // made directly.
        IMidCallback.Stub remote = new IMidCallback.Stub() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            public void onResponse(RespObject resp) {
                // A one-element array lets the anonymous class store its result where deliver can
                // read it after the call.
                received[0] = resp;
            }
        };
        IMidCallback proxy = IMidCallback.Stub.asInterface(remote);
        // If asInterface returned the stub itself, the test would pass the same object through
        // without any marshalling and prove nothing.
        assertTrue(proxy != remote);
        // retCode is set to a known value so the base-class field is checked on every round trip,
        // not just the subclass fields.
        sent.retCode = ReturnCode.SUCCESS;
        // Binder.transact on a local Binder runs onTransact on the calling thread, so received[0]
        // is filled by the time this returns; otherwise the next line would fail with a
        // NullPointerException.
        proxy.onResponse(sent);
        // Checks that the receiver rebuilt the same subclass and not just a plain RespObject.
        assertSame(sent.getClass(), received[0].getClass());
        assertEquals(sent.msgType, received[0].msgType);
        assertEquals(ReturnCode.SUCCESS, received[0].retCode);
        // This unchecked cast matches the check above, which already asserted that the two classes
        // are equal.
        return (T) received[0];
    }

    /**
     * Covers responses whose payload is only primitives, strings or a byte array, one response
     * type per block.
     */
    @Test
    public void scalarFieldsArrive() throws RemoteException {
        AuthResp auth = new AuthResp();
        auth.feeType = 2;
        auth.feeNumber = 30;
        AuthResp gotAuth = deliver(auth);
        assertEquals(2, gotAuth.feeType);
        assertEquals(30, gotAuth.feeNumber);

        GetSSOTokenResp sso = new GetSSOTokenResp();
        sso.token = "tok-1";
        assertEquals("tok-1", deliver(sso).token);

        LoginResp login = new LoginResp();
        login.userType = 4;
        login.userCode = "u1";
        login.msisdn = "13800000001";
        login.loginTime = "20261212101010";
        LoginResp gotLogin = deliver(login);
        assertEquals(4, gotLogin.userType);
        assertEquals("u1", gotLogin.userCode);
        assertEquals("13800000001", gotLogin.msisdn);
        assertEquals("20261212101010", gotLogin.loginTime);

        ServiceAccessResp access = new ServiceAccessResp();
        access.extraData = new byte[] {1, 2, 3};
        // Arrays are compared by content, because the received array is a different instance from
        // the one that was sent.
        assertArrayEquals(new byte[] {1, 2, 3}, deliver(access).extraData);

        SwipingCardResp card = new SwipingCardResp();
        card.msisdn = "13800000002";
        assertEquals("13800000002", deliver(card).msisdn);
    }

    /**
     * Covers responses that carry nested bean objects or lists of beans.
     */
    @Test
    public void beansAndListsArrive() throws RemoteException {
        BindInfo bind = new BindInfo();
        bind.bindFlag = true;
        bind.msisdn = "13800000001";
        bind.bindMsisdn = "13900000009";
        BindInfoResp bindResp = new BindInfoResp();
        bindResp.bindInfo = bind;
        // These beans are compared through toString rather than equals, so the check covers only
        // the fields that toString prints.
        assertEquals(bind.toString(), deliver(bindResp).bindInfo.toString());

        UserInfoResp user = new UserInfoResp();
        user.takeoverInfo = new TakeOverCallInfo();
        user.takeoverInfo.msisdn = "13800000001";
        user.takeoverInfo.takeoverFlag = "1";
        user.bindInfo = bind;
        // One response holds two beans, which checks that both are written and read in the same
        // order.
        UserInfoResp gotUser = deliver(user);
        assertEquals(user.takeoverInfo.toString(), gotUser.takeoverInfo.toString());
        assertEquals(bind.toString(), gotUser.bindInfo.toString());

        UdpInfo upd = new UdpInfo();
        upd.appId = "app1";
        upd.version = "2.0";
        upd.flag = 1;
        upd.updUrl = "http://localhost/app1";
        CheckAppVerResp check = new CheckAppVerResp();
        // Each list holds one element, so only element 0 is read back; list length and order
        // beyond one item are not checked here.
        check.updList = new ArrayList<UdpInfo>();
        check.updList.add(upd);
        UdpInfo gotUpd = deliver(check).updList.get(0);
        assertEquals("app1", gotUpd.appId);
        assertEquals("2.0", gotUpd.version);
        assertEquals(1, gotUpd.flag);
        assertEquals("http://localhost/app1", gotUpd.updUrl);

        GetConfigResp config = new GetConfigResp();
        config.msisdn = "13800000001";
        config.appList = new ArrayList<AppInfo>();
        config.appList.add(new AppInfo());
        config.appList.get(0).appId = "app1";
        config.servList = new ArrayList<ServInfo>();
        config.servList.add(new ServInfo());
        config.servList.get(0).serviceCode = "s1";
        config.sysList = new ArrayList<SysInfo>();
        config.sysList.add(new SysInfo());
        config.sysList.get(0).configName = "license";
        // GetConfigResp carries three lists of different bean types and a string in a single
        // response.
        GetConfigResp gotConfig = deliver(config);
        assertEquals("13800000001", gotConfig.msisdn);
        assertEquals("app1", gotConfig.appList.get(0).appId);
        assertEquals("s1", gotConfig.servList.get(0).serviceCode);
        assertEquals("license", gotConfig.sysList.get(0).configName);

        QueryServiceResp query = new QueryServiceResp();
        query.serviDetailList = new ArrayList<ServInfoDetail>();
        query.serviDetailList.add(new ServInfoDetail());
        query.serviDetailList.get(0).serviceCode = "s1";
        query.serviDetailList.get(0).Score = 5;
        ServInfoDetail gotDetail = deliver(query).serviDetailList.get(0);
        assertEquals("s1", gotDetail.serviceCode);
        assertEquals(5, gotDetail.Score);

        SubscribeQueryResp subs = new SubscribeQueryResp();
        subs.list = new ArrayList<SubInfo>();
        subs.list.add(new SubInfo());
        subs.list.get(0).serviceCode = "s1";
        subs.list.get(0).status = "1";
        SubInfo gotSub = deliver(subs).list.get(0);
        assertEquals("s1", gotSub.serviceCode);
        assertEquals("1", gotSub.status);
    }
}
