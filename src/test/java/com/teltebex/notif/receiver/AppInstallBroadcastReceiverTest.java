/*
 * Drives the package receiver with real added and removed broadcasts. An added package leads to
 * ScanSingleAppService, whose work stores the app, and a removed package flags the stored row.
 * Broadcast delivery and the service start happen on the main looper, while the database is read
 * through TestDb.io and polled with waitFor.
 */
package com.teltebex.notif.receiver;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.teltebex.notif.data.App;
import com.teltebex.notif.service.ScanSingleAppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.dao.AppDao;
import app.notif.dao.TestDb;

/** Installed and removed packages reach app_table (the receiver the app registers at start). */
@RunWith(RobolectricTestRunner.class)
public class AppInstallBroadcastReceiverTest {

    @Test
    public void addedPackageIsStoredAndRemovedOneMarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDao dao = TestDb.fresh(app).appDao();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = "com.whatsapp";
        // Registers the package with the shadow package manager so that the package manager knows
        // it.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.whatsapp")));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the service start without running it, so the test builds the service
        // and calls onHandleIntent itself.
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(ScanSingleAppService.class.getName(), scan.getComponent().getClassName());
        ScanSingleAppService service = Robolectric.buildService(ScanSingleAppService.class, scan).create().get();
        io(() -> { service.onHandleIntent(scan); return null; }); // IntentService's worker thread
        // waitFor polls up to 200 times at 25 ms intervals, about 5 s in all, until the row
        // exists.
        TestDb.waitFor(() -> find(dao) != null);
        assertTrue(find(dao).isChatApp());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.whatsapp")));
        shadowOf(Looper.getMainLooper()).idle();
        // The row is expected to stay in place and only be flagged as removed.
        TestDb.waitFor(() -> find(dao).getRemoved());
        assertTrue(find(dao).getRemoved());
    }

    private static App find(AppDao dao) {
        // Wraps io's checked exceptions so that find can be used inside the BooleanSupplier given
        // to waitFor.
        try {
            return io(() -> dao.findAppByPackage("com.whatsapp"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
