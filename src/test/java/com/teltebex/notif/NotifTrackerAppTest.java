/*
 * Checks what the Application's onCreate leaves behind: the singleton instance, two notification
 * channels and loaded preferences. It also checks that the foreground flag in the tracking
 * preferences follows the process lifecycle once ProcessLifecycleOwner is initialised.
 */
package com.teltebex.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.notif.viewmodel.AppPreferences;

/** The app start (NotifTrackerApp.onCreate) under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class NotifTrackerAppTest {

    @Test
    public void onCreateSetsUpChannelsPreferencesAndForegroundFlag() {
        NotifTrackerApp app = (NotifTrackerApp) RuntimeEnvironment.getApplication();
        assertEquals(app, NotifTrackerApp.getInstance());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.monitor_service_notif_channel_id)));
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.main_service_notif_channel_id)));
        AppPreferences preferences = AppPreferences.Companion.getInstance();
        assertNotNull(preferences.mSettingsModel.pref);
        // Fetched before any activity runs, so the same SharedPreferences can be read after each
        // lifecycle change.
        SharedPreferences tracking = preferences.mTrackingModel.pref;

        // What the system does for the manifest's provider (Robolectric leaves it to the test).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Resuming any activity moves the process to started, which is expected to set
        // is_app_in_fg to true.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(tracking.getBoolean("is_app_in_fg", false));
        activity.pause().stop();
        // ProcessLifecycleOwner posts its stop event after a short delay, so the main looper is
        // run a second ahead before the flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(tracking.getBoolean("is_app_in_fg", true));
    }
}
