/*
 * Covers the intro's last step. A helper puts the preferences into first-use state, grants the
 * scan permissions and registers the notification listener in secure settings. Another helper
 * jumps the pager to its last page and presses next. With everything granted, the step clears the
 * first-use flag and starts MainActivity, also after a recreate. Without listener access it shows
 * a dialog and stays open.
 */
package com.teltebex.notif.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.teltebex.notif.service.NotifListenerService;
import com.teltebex.notif.service.ScanDeviceAppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.notif.viewmodel.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NotifTrackerIntroActivityTest {

    private NotifTrackerIntroActivity openIntroAtLastPage() {
        return nextOnLastPage(Robolectric.buildActivity(NotifTrackerIntroActivity.class).setup().get());
    }

    private static NotifTrackerIntroActivity nextOnLastPage(NotifTrackerIntroActivity intro) {
        // Jumps without smooth scrolling, so the pager is already on the last page when the click
        // is handled.
        intro.pager.setCurrentItem(intro.adapter.getCount() - 1, false);
        intro.nextButton.performClick();
        return intro;
    }

    private static SharedPreferences firstUseWithAllGranted() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences pref = AppPreferences.getInstance().mSettingsModel.pref;
        pref.edit().putBoolean("is_first_time_use", true).commit();
        shadowOf(app).grantPermissions(ScanDeviceAppService.requiredPermissions);
        // enabled_notification_listeners holds flattened component names, and adding the
        // listener's name here is how listener access appears as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotifListenerService.class).flattenToString());
        return pref;
    }

    @Test
    public void lastStepClearsFirstUseAndOpensMain() {
        SharedPreferences pref = firstUseWithAllGranted();

        NotifTrackerIntroActivity intro = openIntroAtLastPage();

        assertFalse(pref.getBoolean("is_first_time_use", true));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void afterARotationTheLastStepStillOpensMain() {
        firstUseWithAllGranted();

        NotifTrackerIntroActivity intro = nextOnLastPage(
                Robolectric.buildActivity(NotifTrackerIntroActivity.class).setup().recreate().get());

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutListenerAccessTheLastStepAsksFirst() {
        // No helper runs here, so the secure setting has no listener entry and that alone should
        // stop the step.
        NotifTrackerIntroActivity intro = openIntroAtLastPage();

        assertNotNull(ShadowDialog.getLatestDialog());
        // No started activity and a still-running intro together mean the screen waits for the
        // user's answer to the dialog.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());
    }
}
