/*
 * Tests the passcode setup screen, driven only through its keypad. type taps digit buttons found
 * by tag in the lsKeypad grid, then idles the main looper so posted work runs before any
 * assertion. Matching first and confirming entries must turn the passcode on, mark security
 * checked, store a non-empty form that does not contain the digits, and return RESULT_OK.
 * Mismatched entries must store nothing and reset the pad. LoginActivityTest reuses type, since
 * its screen has the same keypad.
 */
package com.teltebex.notif.ui.activity.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridLayout;

import com.teltebex.notif.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.notif.viewmodel.AppPreferences;

/** Setting the passcode (job 17): entered twice on the PIN pad, stored, switched on. */
@RunWith(RobolectricTestRunner.class)
public class SetupSecurityActivityTest {

    /** Taps the digits on the lock screen's keypad. */
    static void type(Activity activity, String code) {
        // Each key is tagged with its digit as a one-character string. If a tag is missing,
        // findViewWithTag returns null and performClick throws.
        GridLayout keypad = activity.findViewById(R.id.lsKeypad);
        for (char digit : code.toCharArray()) {
            keypad.findViewWithTag(String.valueOf(digit)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeEnteredTwiceIsStoredAndSwitchedOn() {
        SetupSecurityActivity activity = Robolectric.setupActivity(SetupSecurityActivity.class);
        // The first entry, then the confirmation.
        type(activity, "1234");
        type(activity, "1234");
        AppPreferences preferences = AppPreferences.getInstance();
        assertTrue(preferences.usePassCode());
        assertTrue(preferences.mTrackingModel.pref.getBoolean("security_checked", false));
        String stored = preferences.mSettingsModel.pref.getString("user_pass_code_content", "");
        // The stored value must be present and must not hold the code in plain form.
        assertFalse(stored.isEmpty() || stored.contains("1234"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Each stored form has its own salt, so the same code set again is stored differently.
        SetupSecurityActivity again = Robolectric.setupActivity(SetupSecurityActivity.class);
        type(again, "1234");
        type(again, "1234");
        assertNotEquals(stored, preferences.mSettingsModel.pref.getString("user_pass_code_content", ""));
    }

    @Test
    public void mismatchedConfirmationStoresNothing() {
        SetupSecurityActivity activity = Robolectric.setupActivity(SetupSecurityActivity.class);
        type(activity, "1234");
        // The confirmation differs from the first entry.
        type(activity, "4321");
        AppPreferences preferences = AppPreferences.getInstance();
        assertFalse(preferences.usePassCode());
        // Reading back the default "" shows nothing was written.
        assertEquals("", preferences.mSettingsModel.pref.getString("user_pass_code_content", ""));
        // The pad starts over with the first title.
        assertEquals(activity.getString(R.string.enter_lock_code),
                ((android.widget.TextView) activity.findViewById(R.id.lsTitle)).getText().toString());
    }
}
