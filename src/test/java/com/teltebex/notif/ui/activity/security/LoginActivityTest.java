/*
 * Covers the passcode lock on resume. @Before sets a code through SetupSecurityActivity with the
 * shared type helper, then clears the security-checked flag so the app counts as locked. One test
 * opens a settings screen and inspects the next started activity. The other starts LoginActivity
 * directly, types a wrong code and then the stored one, and reads the tracking preferences after
 * each attempt.
 */
package com.teltebex.notif.ui.activity.security;

import static com.teltebex.notif.ui.activity.security.SetupSecurityActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.teltebex.notif.R;
import com.teltebex.notif.ui.activity.settings.FavoriteSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.viewmodel.AppPreferences;

/** The lock (job 17): a screen resumed while locked opens the login, which checks the stored code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The tracking preferences, where "security_checked" is read after each attempt.
     */
    private SharedPreferences tracking;

    @Before
    public void setPasscode() {
        SetupSecurityActivity setup = Robolectric.setupActivity(SetupSecurityActivity.class);
        // The code is entered twice, first and then to confirm, so it is stored.
        type(setup, "2580");
        type(setup, "2580");
        tracking = AppPreferences.getInstance().mTrackingModel.pref;
        // Setup switches the flag on; turning it off here makes each test begin locked.
        AppPreferences.getInstance().setSecurityChecked(false);
    }

    @Test
    public void lockedScreenOpensLoginOnResume() {
        FavoriteSettingActivity screen = Robolectric.setupActivity(FavoriteSettingActivity.class);
        // The test starts nothing itself, so the next started activity comes from the screen's
        // resume.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("extra_start_from_resume", false));
        // Login stacks on the locked screen, which stays.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void wrongCodeIsRefusedAndTheStoredCodeUnlocks() {
        // The extra matches what the locked screen sets in the other test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_start_from_resume", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, "1111");
        // A wrong code leaves the flag false and the screen open, with the title changed to the
        // wrong-code message.
        assertFalse(tracking.getBoolean("security_checked", false));
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.lock_screen_wrong_code),
                ((TextView) login.findViewById(R.id.lsTitle)).getText().toString());
        // The same keypad accepts a fresh code after a wrong one.
        type(login, "2580");
        assertTrue(tracking.getBoolean("security_checked", false));
        // The stored code sets the flag and finishes the login, leaving the screen under it.
        assertTrue(login.isFinishing());
    }
}
