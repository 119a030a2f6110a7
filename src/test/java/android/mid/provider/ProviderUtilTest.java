/*
 * Exercises ProviderUtil against MidPadProvider through the application's ContentResolver. It
 * checks that a setting keeps one row per key and is reread by loadData once the static
 * sysInfoCache is emptied, and that user and binding data live in user_info's two seeded rows. It
 * also checks that apps, services, downloads and updates are rewritten in place rather than
 * duplicated. The last test wraps the provider to prove that every cursor ProviderUtil opens is
 * closed again. rows() counts a table's rows directly, bypassing ProviderUtil.
 */
package android.mid.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.mid.bean.AppInfo;
import android.mid.bean.BindInfo;
import android.mid.bean.DownLoadInfo;
import android.mid.bean.ServInfo;
import android.mid.bean.SubInfo;
import android.mid.bean.UdpInfo;
import android.mid.bean.User;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderUtilTest {

    private Context cxt;

    @Before
    public void setUp() {
        cxt = RuntimeEnvironment.getApplication();
        // sysInfoCache is static and outlives a test, so it is emptied to keep earlier settings
        // from answering later reads.
        ProviderUtil.sysInfoCache.clear();
    }

    /**
     * Counts a table's rows by querying every column with no selection, then closes the cursor.
     */
    private int rows(android.net.Uri uri) {
        Cursor cu = cxt.getContentResolver().query(uri, null, null, null, null);
        int count = cu.getCount();
        cu.close();
        return count;
    }

    @Test
    public void settingsAreStoredAndReloaded() {
        ProviderUtil.setSysInfoItem(cxt, MidPad.SysInfo.KEY_AUTO_SYNC_CALL, 1);
        ProviderUtil.setSysInfoItem(cxt, MidPad.SysInfo.KEY_AUTO_SYNC_CALL, 5);
        ProviderUtil.setSysInfoItemByStr(cxt, MidPad.SysInfo.KEY_LICENSE, "lic");
        ProviderUtil.setActivateFlag(cxt, true);
        // Three rows: the auto-sync key is written twice but keeps a single row, plus the license
        // and the activate flag.
        assertEquals(3, rows(MidPad.SysInfo.CONTENT_URI));

        ProviderUtil.sysInfoCache.clear();
        // With the cache empty, isActivate answers false even though the flag is stored, so it
        // reads only the cache until loadData refills it.
        assertFalse(ProviderUtil.isActivate(cxt));
        ProviderUtil.loadData(cxt);
        assertEquals(5, ProviderUtil.getSysInfoItem(cxt, MidPad.SysInfo.KEY_AUTO_SYNC_CALL));
        assertEquals("lic", ProviderUtil.getItemRtnStr(cxt, MidPad.SysInfo.KEY_LICENSE));
        assertTrue(ProviderUtil.isActivate(cxt));
        // A key that was never stored reads back as -1.
        assertEquals(-1, ProviderUtil.getSysInfoItem(cxt, MidPad.SysInfo.KEY_RES_DOWN_URL));
    }

    @Test
    public void onlyFlagOneIsActivated() {
        ProviderUtil.setActivateFlag(cxt, false);
        assertFalse(ProviderUtil.isActivate(cxt));
        ProviderUtil.setSysInfoItem(cxt, MidPad.SysInfo.KEY_ACTIVIE_FLAG, 2);
        // Only the value 1 counts as activated; both false and 2 read back as not activated.
        assertFalse(ProviderUtil.isActivate(cxt));
        ProviderUtil.setSysInfoItem(cxt, MidPad.SysInfo.KEY_ACTIVIE_FLAG, 1);
        assertTrue(ProviderUtil.isActivate(cxt));
    }

    @Test
    public void userAndBindingUseTheirOwnRows() {
        // The two seeded user_info rows alone do not count as a binding.
        assertFalse(ProviderUtil.isBind(cxt));
        User user = new User();
        user.msisdn = "13800000001";
        user.userCode = "u1";
        user.userType = 1;
        user.loginTime = "20261212101010";
        user.flag = true;
        ProviderUtil.setUser(cxt, user);

        BindInfo bind = new BindInfo();
        bind.bindFlag = true;
        bind.msisdn = "13800000001";
        bind.bindMsisdn = "13900000009";
        bind.bindDate = "2026-12-12 10:10:10";
        bind.userType = 1;
        bind.userCode = "u1";
        ProviderUtil.setBindInfo(cxt, bind);

        User gotUser = ProviderUtil.getUser(cxt);
        assertEquals("13800000001", gotUser.msisdn);
        assertEquals("u1", gotUser.userCode);
        assertEquals("20261212101010", gotUser.loginTime);
        assertTrue(gotUser.flag);
        // The whole stored binding is compared field by field through toString.
        assertEquals(bind.toString(), ProviderUtil.getBindInfo(cxt).toString());
        assertTrue(ProviderUtil.isBind(cxt));
        // Still 2 rows: setUser and setBindInfo both update the seeded rows instead of inserting
        // new ones.
        assertEquals(2, rows(MidPad.UserInfo.CONTENT_URI));
    }

    @Test
    public void appsAreKeyedByServiceAndPlatform() {
        // A null id array yields null, not an empty list.
        assertNull(ProviderUtil.queryAppInfoListByIds(cxt, null));
        AppInfo app = new AppInfo();
        app.appId = "app1";
        app.serviceCode = "s1";
        app.platformCode = "p1";
        app.appName = "One";
        app.appSize = 100;
        app.type = 0;
        ProviderUtil.insertOrUpdateAppInfo(cxt, app);
        app.appId = "app1b";
        app.appName = "One b";
        // The same service and platform codes with a new appId replace the first row, leaving 1
        // row.
        ProviderUtil.insertOrUpdateAppInfo(cxt, app);
        assertEquals(1, rows(MidPad.AppInfo.CONTENT_URI));

        AppInfo other = new AppInfo();
        other.appId = "app2";
        other.serviceCode = "s2";
        other.platformCode = "p1";
        other.type = 1;
        ProviderUtil.insertOrUpdateAppInfo(cxt, other);

        List<AppInfo> byIds = ProviderUtil.queryAppInfoListByIds(cxt, new String[] {"app1b", "app2"});
        assertEquals(2, byIds.size());
        // A subStatus that was never set reads back as "" rather than null.
        assertEquals("", byIds.get(0).subStatus);
        assertEquals("One b", ProviderUtil.queryAppInfoListByCode(cxt, "p1", "s1").get(0).appName);
        List<AppInfo> byType = ProviderUtil.queryAppInfoListByType(cxt, 1);
        assertEquals(1, byType.size());
        assertEquals("app2", byType.get(0).appId);
        assertEquals(100, ProviderUtil.getAppInfo(cxt, "app1b").appSize);
    }

    /**
     * Builds a service on platform p1 with fee type 1 and fee number 3, so that lookups can check
     * that these fields are stored.
     */
    private static ServInfo service(String code, int type, int subFlag, String subStatus) {
        ServInfo s = new ServInfo();
        s.serviceCode = code;
        s.platformCode = "p1";
        s.servName = code + " name";
        s.type = type;
        s.subFlag = subFlag;
        s.subStatus = subStatus;
        s.feeType = 1;
        s.feeNumber = 3;
        return s;
    }

    @Test
    public void servicesAreQueriedAndTheirStatusUpdated() {
        // An empty service table yields null.
        assertNull(ProviderUtil.queryServiceById(cxt, "s1"));
        ProviderUtil.insertOrUpdateServiceInfo(cxt, service("s1", 3, 0, "0"));
        ProviderUtil.insertOrUpdateServiceInfo(cxt, service("s1", 3, 0, "1"));
        ProviderUtil.insertOrUpdateServiceInfo(cxt, service("s2", 4, 1, "0"));
        // s1 is stored twice but keeps one row, so the list holds 2 services.
        assertEquals(2, ProviderUtil.queryServiceList(cxt).size());

        ServInfo s1 = ProviderUtil.queryServiceById(cxt, "s1");
        assertEquals("s1 name", s1.servName);
        assertEquals("1", s1.subStatus);
        assertEquals(3, s1.feeNumber);
        assertEquals("s2", ProviderUtil.queryServiceListByType(cxt, 4).get(0).serviceCode);
        // true selects s1, stored with subFlag 0, and false selects s2, stored with subFlag 1.
        assertEquals("s1", ProviderUtil.queryServiceListBysubFlag(cxt, true).get(0).serviceCode);
        assertEquals("s2", ProviderUtil.queryServiceListBysubFlag(cxt, false).get(0).serviceCode);

        SubInfo sub = new SubInfo();
        sub.serviceCode = "s2";
        sub.platformCode = "p1";
        sub.status = "2";
        // updateSubFlag is expected to write the SubInfo status into the service's sub_status,
        // turning s2's "0" into "2".
        ProviderUtil.updateSubFlag(cxt, sub);
        assertEquals("2", ProviderUtil.queryServiceById(cxt, "s2").subStatus);
        sub.serviceCode = "s1";
        sub.status = "3";
        ProviderUtil.updateSubStatus(cxt, Arrays.asList(sub));

        // After the updates s1 holds "3" and s2 holds "2", so both match. The test expects s1
        // first.
        List<SubInfo> found = ProviderUtil.getServiceByArgs(cxt, new String[] {"2", "3"});
        assertEquals(2, found.size());
        assertEquals("s1", found.get(0).serviceCode);
        assertEquals("3", found.get(0).status);
        // No service still holds "0" or "1", so the result is empty rather than null.
        assertEquals(0, ProviderUtil.getServiceByArgs(cxt, new String[] {"0", "1"}).size());
    }

    @Test
    public void downloadsAndUpdatesRoundTrip() {
        DownLoadInfo down = new DownLoadInfo();
        down.appId = "app1";
        down.type = 1;
        down.down_flag = 1;
        down.downedSize = 10;
        down.tmpFileName = "app1.tmp";
        ProviderUtil.insertOrUpdateDownloadInfo(cxt, down);
        down.down_flag = 2;
        down.downedSize = 20;
        ProviderUtil.insertOrUpdateDownloadInfo(cxt, down);
        // A download is keyed by appId and type: the second write updated the row, and type 2
        // finds nothing.
        List<DownLoadInfo> downs = ProviderUtil.getDownloadInfo(cxt, "app1", 1);
        assertEquals(1, downs.size());
        assertEquals(2, downs.get(0).down_flag);
        assertEquals(20, downs.get(0).downedSize);
        assertEquals("app1.tmp", downs.get(0).tmpFileName);
        assertEquals(0, ProviderUtil.getDownloadInfo(cxt, "app1", 2).size());

        UdpInfo upd = new UdpInfo();
        upd.appId = "app1";
        upd.version = "1.0";
        upd.flag = 1;
        upd.updUrl = "http://localhost/app1";
        ProviderUtil.insertOrUpdateUpdInfo(cxt, upd);
        upd.version = "2.0";
        ProviderUtil.insertOrUpdateUpdInfo(cxt, upd);
        // An update entry is keyed by appId: the version is replaced, while flag and URL stay as
        // they were written.
        UdpInfo got = ProviderUtil.getUpdInfo(cxt, "app1");
        assertEquals("2.0", got.version);
        assertEquals(1, got.flag);
        assertEquals("http://localhost/app1", got.updUrl);
        // Two writes for app1 leave a single update row.
        assertEquals(1, rows(MidPad.UpdateInfo.CONTENT_URI));
    }

    /** The store's provider, keeping every cursor it hands out. */
    public static class RecordingProvider extends MidPadProvider {
        /**
         * Holds every cursor the provider returned, in query order, so that the test can check
         * each one afterwards.
         */
        final List<Cursor> cursors = new ArrayList<Cursor>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection,
                String[] selectionArgs, String sortOrder) {
            Cursor cu = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cu);
            return cu;
        }
    }

    @Test
    public void everyCursorIsClosed() {
        // Creating the provider under MidPad.AUTHORITY routes the resolver's calls for that
        // authority to this recording instance.
        RecordingProvider provider = Robolectric.buildContentProvider(RecordingProvider.class)
                .create(MidPad.AUTHORITY).get();
        // Two passes, so that both the empty-table paths and the row-reading paths must close
        // their cursors.
        for (int pass = 0; pass < 2; pass++) {
            ProviderUtil.loadData(cxt);
            ProviderUtil.setSysInfoItem(cxt, MidPad.SysInfo.KEY_AUTO_SYNC_CALL, pass);
            ProviderUtil.setActivateFlag(cxt, true);
            ProviderUtil.getBindInfo(cxt);
            ProviderUtil.isBind(cxt);
            ProviderUtil.getUser(cxt);
            ProviderUtil.queryAppInfoListByIds(cxt, new String[] {"app1"});
            ProviderUtil.queryAppInfoListByCode(cxt, "p1", "s1");
            ProviderUtil.queryAppInfoListByType(cxt, 0);
            ProviderUtil.getAppInfo(cxt, "app1");
            ProviderUtil.queryServiceById(cxt, "s1");
            ProviderUtil.queryServiceList(cxt);
            ProviderUtil.queryServiceListByType(cxt, 3);
            ProviderUtil.queryServiceListBysubFlag(cxt, true);
            ProviderUtil.getServiceByArgs(cxt, new String[] {"0", "1"});
            ProviderUtil.getDownloadInfo(cxt, "app1", 1);
            ProviderUtil.getUpdInfo(cxt, "app1");
            // The first pass reads an empty store; these fill it for the second.
            AppInfo app = new AppInfo();
            app.appId = "app1";
            app.serviceCode = "s1";
            app.platformCode = "p1";
            ProviderUtil.insertOrUpdateAppInfo(cxt, app);
            ProviderUtil.insertOrUpdateServiceInfo(cxt, service("s1", 3, 0, "1"));
            DownLoadInfo down = new DownLoadInfo();
            down.appId = "app1";
            down.type = 1;
            ProviderUtil.insertOrUpdateDownloadInfo(cxt, down);
            UdpInfo upd = new UdpInfo();
            upd.appId = "app1";
            ProviderUtil.insertOrUpdateUpdInfo(cxt, upd);
        }
        // The test fixes the total at 42 cursors over both passes, so a call that starts or stops
        // querying changes this count.
        assertEquals(42, provider.cursors.size());
        for (Cursor cu : provider.cursors) {
            assertTrue(cu.isClosed());
        }
    }
}
