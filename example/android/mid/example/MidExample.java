/*
 * One short example of the SDK as an app uses it, run under Robolectric as the Android host and
 * against the stand-in MID manager service in stubs/:
 *   mvn -B test -Dtest=MidExample -Dsurefire.failIfNoSpecifiedTests=false
 */
package android.mid.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.mid.broadcast.BroadcastManager;
import android.mid.broadcast.MidInfo;
import android.mid.server.MidManagerService;
import android.mid.service.IMidListener;
import android.mid.service.MIDServiceManager;
import android.mid.service.RespObject;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example binds to the MID manager service and its comments document how the SDK is used.
 */
@RunWith(RobolectricTestRunner.class)
public class MidExample {

    /**
     * Builds one line from the response's simple class name followed by "  name=value" for each
     * public instance field; getFields also returns public fields inherited from RespObject, so
     * base fields such as retCode appear as well.
     */
    private static void print(RespObject resp) {
        StringBuilder line = new StringBuilder(resp.getClass().getSimpleName());
        for (Field field : resp.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                try {
                    line.append("  ").append(field.getName()).append('=').append(field.get(resp));
                } catch (IllegalAccessException e) {
                    // The unchecked wrapper is needed because onResponse, which calls print,
                    // declares no checked exceptions.
                    throw new IllegalStateException(e);
                }
            }
        }
        System.out.println(line);
    }

    @Test
    public void run() {
        final Application app = RuntimeEnvironment.getApplication();

        // The host's part: the MID manager service runs, and binding to it hands out its binder.
        MidManagerService service = Robolectric.buildService(MidManagerService.class).create().get();
        // Robolectric hands this binder only to a bindService call whose intent equals this one,
        // so both the action and the package matter.
        Intent bind = new Intent("android.mid.server.MidManagerService").setPackage("android.mid");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MidManagerService.class), service.onBind(bind));

        // The app's part.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The typed getParcelableExtra unparcels the FeeBindInfo that the fee binding
                // sends with FEE_BIND_STATE_CHANGE_ACTION.
                MidInfo.FeeBindInfo info = intent.getParcelableExtra(
                        BroadcastManager.EXTRA_BIND_INFO, MidInfo.FeeBindInfo.class);
                System.out.println("broadcast " + intent.getAction() + "  status=" + info.status
                        + "  feeNumber=" + info.feeNumber);
            }
        }, new IntentFilter(BroadcastManager.FEE_BIND_STATE_CHANGE_ACTION), Context.RECEIVER_EXPORTED);

        // One listener serves all four requests and prints each answer as it arrives.
        final IMidListener listener = new IMidListener() {
            @Override
            public void onResponse(RespObject resp) {
                print(resp);
            }
        };
        // The requests are made inside onInit because, as MIDServiceManagerTest shows, calls made
        // before the connection exists return at once and are never answered.
        MIDServiceManager.getInstance(app, new MIDServiceManager.InitListener() {
            @Override
            public void onInit() {
                MIDServiceManager mid = MIDServiceManager.getInstance(app);
                mid.login(true, "13800000001", "123456", listener);
                mid.bindFeeMsisdn("123456", "13900000009", listener);
                mid.getBindInfo(1, listener);
                mid.integratedAuth(1, "service-1", "platform-1", listener);
            }
        });
        // Runs the queued main-thread work: first the connection callback and with it onInit, then
        // the answers and the fee-binding broadcast. Without this call nothing is printed.
        shadowOf(Looper.getMainLooper()).idle();
        // Unbinding lets a later getInstance bind again, as unbindLetsTheNextInstanceBindAgain
        // checks.
        MIDServiceManager.getInstance(app).unbindMIDService();
    }
}
