/*
 * Drives the settings fragment directly rather than through clicks. open idles the main looper and
 * finds SettingsActivity's fragment by the "prefs_fragment" tag; the tests then call change
 * listeners, onActivityResult and onPreferenceClick on it. Each test reads AppPreferences, the
 * activity's result intent, the latest dialog or the next started activity to see where the change
 * went. The clear-data test also seeds a fresh Room database and polls it until the row is gone.
 */
package com.teltebex.notif.ui.activity.settings;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.teltebex.notif.widget.preference.TextSizePreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.notif.dao.NotifDao;
import app.notif.dao.TestDb;
import app.notif.viewmodel.AppPreferences;

/** The settings screen (jobs 15 and 16): changes reach AppPreferences, clear data, policy page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The idle lets the fragment transaction commit; before it runs, the tag lookup can return
     * null.
     */
    private static SettingsActivity.SettingsFragment open(SettingsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("prefs_fragment");
    }

    @Test
    public void changesReachAppPreferencesAndAskForARestart() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SettingsActivity.SettingsFragment fragment = open(activity);
        Preference shortContent = fragment.findPreference("prefs_use_short_content");
        // Calls the preference's change listener as if the user had switched it off.
        shortContent.callChangeListener(false);
        assertFalse(AppPreferences.getInstance().useShortContent());
        // The result intent's action names the changed key.
        assertEquals("prefs_use_short_content", shadowOf(activity).getResultIntent().getAction());

        TextSizePreference textSize = fragment.findPreference("text_size_pref");
        // TEXT_SIZES[3] is stored as size 3. The result action becomes "require_restart",
        // replacing the earlier key.
        textSize.callChangeListener(TextSizePreference.TEXT_SIZES[3]);
        assertEquals(3, AppPreferences.getInstance().getTextDisplaySize());
        assertEquals("require_restart", shadowOf(activity).getResultIntent().getAction());
    }

    @Test
    public void chosenGroupCountersAreStored() {
        SettingsActivity.SettingsFragment fragment = open(Robolectric.setupActivity(SettingsActivity.class));
        Intent data = new Intent().putStringArrayListExtra("extra_selected_group_counter",
                new ArrayList<>(Arrays.asList("3", "5")));
        // The picked ids arrive as an activity result and are stored as a set, so the comparison
        // ignores order.
        fragment.onActivityResult(102, Activity.RESULT_OK, data);
        assertEquals(new HashSet<>(Arrays.asList("3", "5")), AppPreferences.getInstance().getGroupCounterList());
    }

    @Test
    public void clearDataDeletesEveryNotificationAndPolicyOpens() throws Exception {
        NotifDao notifDao = TestDb.fresh(RuntimeEnvironment.getApplication()).notifTrackerDao();
        io(() -> notifDao.insert(TestDb.notif("com.mail", "u1", "hello", System.currentTimeMillis())));
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SettingsActivity.SettingsFragment fragment = open(activity);
        // The click opens a confirmation dialog; the delete runs only on the positive button.
        fragment.onPreferenceClick(fragment.findPreference("prefs_clear_data"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The loop ends once the count reaches 0 or after 200 tries; the assertion that follows
        // fails if it never reached 0.
        for (int i = 0; i < 200 && io(() -> notifDao.countUnread("com.mail", "u1")) > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(0, (int) io(() -> notifDao.countUnread("com.mail", "u1")));

        // The policy preference starts PolicyActivity.
        fragment.onPreferenceClick(fragment.findPreference("prefs_policy"));
        assertEquals(PolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
