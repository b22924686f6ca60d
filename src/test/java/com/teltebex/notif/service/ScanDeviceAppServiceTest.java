/*
 * Checks the full scan of installed apps against a fresh test database. Two packages are
 * registered with the shadow package manager, and then the service's intent handler runs twice:
 * once without the storage read permission and once with it. After the second run the test
 * inspects the stored rows, the icon file, the preprocessing flag and the last broadcast. Both
 * runs use the same service instance and database, and io runs each handler call off the main
 * thread.
 */
package com.teltebex.notif.service;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.teltebex.notif.data.App;
import com.teltebex.notif.util.NotifBindingAdapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.notif.dao.AppDao;
import app.notif.dao.TestDb;
import app.notif.viewmodel.AppPreferences;

/** The full scan of installed apps (started by the intro and the main screen). */
@RunWith(RobolectricTestRunner.class)
public class ScanDeviceAppServiceTest {

    @Test
    public void installedAppsAreStoredWithTheirIcons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDao dao = TestDb.fresh(app).appDao();
        install(app, "com.whatsapp");
        install(app, "com.example.mail");
        ScanDeviceAppService service = Robolectric.buildService(ScanDeviceAppService.class).create().get();

        // This first pass happens before any permission is granted, and the assertion after it
        // proves that the scan stores nothing without the permission.
        io(() -> { service.onHandleIntent(new Intent()); return null; });
        assertEquals(null, io(() -> dao.findAppByPackage("com.whatsapp"))); // no storage permission: no scan

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        io(() -> { service.onHandleIntent(new Intent()); return null; }); // IntentService's worker thread

        App chat = io(() -> dao.findAppByPackage("com.whatsapp"));
        App mail = io(() -> dao.findAppByPackage("com.example.mail"));
        assertTrue(chat.isChatApp() && chat.getSave());
        assertFalse(mail.isChatApp());
        // A non-empty file at the icon path shows that the scan also wrote an icon for the package
        // that is not a chat app.
        assertTrue(new File(NotifBindingAdapters.getAppIconPath(app, "com.example.mail")).length() > 0);
        assertTrue(AppPreferences.getInstance().isPreProcessingComplete());
        // Only the newest broadcast is read, so the parse request must be the last thing the scan
        // sends.
        assertEquals("ACTION_PARSE_CURRENT_ACTIVE_NOTIF",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    /**
     * Registers a bare package whose ApplicationInfo carries the same package name, so a lookup
     * through either object resolves to one app.
     */
    private static void install(Application app, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
