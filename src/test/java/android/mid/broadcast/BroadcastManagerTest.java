/*
 * Checks that each BroadcastManager sender broadcasts an Intent with the expected action and
 * extras. It reads the newest broadcast Robolectric recorded for the application. Every intent is
 * first written to a Parcel and recreated from it, so the MidInfo parcelables must survive the
 * same trip they take between processes. setUp hands BroadcastManager the application context
 * before each test. The last test shows that sending with a null context throws
 * IllegalArgumentException.
 */
package android.mid.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.mid.monitor.SubStatusChangedPush;
import android.os.Parcel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The context is static state, and sendBeforeSetContextThrows clears it, so setting it
        // here keeps the tests independent of their order.
        BroadcastManager.setContext(app);
    }

    /** The last broadcast, parceled and read back as it reaches another process. */
    private Intent received(String action) {
        // The list holds every broadcast in send order, so the last entry is the one just sent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound after writing, or createFromParcel would read from its end.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras are unparceled lazily with this loader, which lets the typed getParcelableExtra
        // calls in the tests find the MidInfo classes.
        copy.setExtrasClassLoader(MidInfo.class.getClassLoader());
        assertEquals(action, copy.getAction());
        return copy;
    }

    @Test
    public void pushesCarryCodesAndContent() {
        SubStatusChangedPush push = new SubStatusChangedPush();
        push.platformCode = "p1";
        push.serviceCode = "s1";
        push.actionID = 7;
        BroadcastManager.sendSubStautsChanged(push);
        Intent i = received(BroadcastManager.SERVICE_STATE_CHANGE_ACTION);
        assertEquals("p1", i.getStringExtra(BroadcastManager.EXTRA_PLATFORM_CODE));
        assertEquals("s1", i.getStringExtra(BroadcastManager.EXTRA_SERVICE_CODE));
        // The int actionID 7 is expected back as the string "7", not as an int extra.
        assertEquals("7", i.getStringExtra(BroadcastManager.EXTRA_ACTION_ID));

        MidInfo.ContentPushInfo content = new MidInfo.ContentPushInfo();
        content.platformCode = "p1";
        content.serviceCode = "s1";
        content.appID = "app1";
        content.confirmInfo = "ok?";
        content.extraData = new byte[] {9};
        BroadcastManager.sendContentPushDialog(content);
        i = received(BroadcastManager.ACTION_CONTENT_PUSH);
        assertEquals("app1", i.getStringExtra(BroadcastManager.EXTRA_APP_ID));
        assertEquals("ok?", i.getStringExtra(BroadcastManager.EXTRA_CONFIRM_INFO));
        assertArrayEquals(new byte[] {9}, i.getByteArrayExtra(BroadcastManager.EXTRA_PUSH_CONTENT));

        BroadcastManager.sendContentBroadcastToApp(app, "app1", "p1", "s1", new byte[] {1});
        // The action is CONTENT_TO_APP_SUFIXX with the app id appended, so each app gets its own
        // action, here ending in "app1".
        i = received(BroadcastManager.CONTENT_TO_APP_SUFIXX + "app1");
        assertEquals("s1", i.getStringExtra(BroadcastManager.EXTRA_SERVICE_CODE));
        // The overloads without a Context rely on the one given to setContext.
        BroadcastManager.sendContentBroadcastToApp("app2", "p2", "s2", new byte[] {2});
        i = received(BroadcastManager.CONTENT_TO_APP_SUFIXX + "app2");
        assertEquals("p2", i.getStringExtra(BroadcastManager.EXTRA_PLATFORM_CODE));
        BroadcastManager.sendContentBroadcastToApp("app3", new byte[] {3});
        i = received(BroadcastManager.CONTENT_TO_APP_SUFIXX + "app3");
        assertArrayEquals(new byte[] {3}, i.getByteArrayExtra(BroadcastManager.EXTRA_PUSH_CONTENT));

        BroadcastManager.sendActiveBroadcast();
        received(BroadcastManager.ACTION_ACTIVATE);
        BroadcastManager.sendMSISBroadcast();
        received(BroadcastManager.MID_GETMSIS_MSG);
    }

    @Test
    public void stateChangesCarryMidInfo() {
        BroadcastManager.sendPassportChangeBroadcast(MidInfo.PassportInfo.PASSPROT_CHANGE_SUCC, "138");
        MidInfo.PassportInfo passport = received(BroadcastManager.PASSPORT_BIND_CHANGE_ACTION)
                .getParcelableExtra(BroadcastManager.EXTRA_PASSPORT, MidInfo.PassportInfo.class);
        // The test pins PASSPROT_CHANGE_SUCC to status 1.
        assertEquals(1, passport.status);
        assertEquals("138", passport.phone);

        BroadcastManager.serviceStatusChangeBroadcast(2, "s1");
        MidInfo.SubStatusInfo sub = received(BroadcastManager.SERVICE_STATE_CHANGE_ACTION)
                .getParcelableExtra(BroadcastManager.EXTRA_SERVICE_STATUS_INFO, MidInfo.SubStatusInfo.class);
        assertEquals(2, sub.status);
        assertEquals("s1", sub.serviceCode);

        BroadcastManager.sendFeeBindChangeBroadcast(app, MidInfo.FeeBindInfo.FEE_BIND_SUCC, "139");
        MidInfo.FeeBindInfo fee = received(BroadcastManager.FEE_BIND_STATE_CHANGE_ACTION)
                .getParcelableExtra(BroadcastManager.EXTRA_BIND_INFO, MidInfo.FeeBindInfo.class);
        // FEE_BIND_SUCC is expected to arrive as status 1 together with the fee number.
        assertEquals(1, fee.status);
        assertEquals("139", fee.feeNumber);

        BroadcastManager.sendFeeUnBindChangeBroadcast(app, 1);
        // The unbind result travels as a plain int extra. The default -1 would show that the extra
        // is missing.
        assertEquals(1, received(BroadcastManager.FEE_UNBIND_STATE_CHANGE_ACTION)
                .getIntExtra(BroadcastManager.EXTRA_UNBIND_INFO, -1));

        BroadcastManager.sendNFCBroadcast(MidInfo.NFCInfo.NFC_STATUS_FAIL);
        // NFC_STATUS_FAIL is expected to arrive as status 0.
        assertEquals(0, received(BroadcastManager.NFC_STATE_CHANGE_ACTION)
                .getParcelableExtra(BroadcastManager.EXTRA_NEC_INFO, MidInfo.NFCInfo.class).status);

        BroadcastManager.sendForceLogoutBroadcast("2026-12-12 10:00:00");
        assertEquals("2026-12-12 10:00:00", received(BroadcastManager.FORCE_LOGOUT_ACTION)
                .getParcelableExtra(BroadcastManager.EXTRA_LOGOUT_INFO, MidInfo.LogoutInfo.class).date);

        BroadcastManager.sendSMSBindChange(app, MidInfo.SmsBindInfo.TYPE_UNBIND, 1, "137");
        MidInfo.SmsBindInfo sms = received(BroadcastManager.ACTION_SMS_BIND_CHANGE)
                .getParcelableExtra(BroadcastManager.EXTRA_SMS_BIND_CHANGE, MidInfo.SmsBindInfo.class);
        // TYPE_UNBIND is expected to be carried as type 2, alongside the given status and phone.
        assertEquals(2, sms.type);
        assertEquals(1, sms.status);
        assertEquals("137", sms.phone);
    }

    @Test(expected = IllegalArgumentException.class)
    public void sendBeforeSetContextThrows() {
        // With the context cleared, the send must throw rather than broadcast.
        BroadcastManager.setContext(null);
        BroadcastManager.sendNFCBroadcast(MidInfo.NFCInfo.NFC_STATUS_SUCC);
    }
}
