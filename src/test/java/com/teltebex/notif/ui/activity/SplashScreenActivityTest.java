/*
 * Checks where the splash screen routes for three preference combinations. routeFrom writes the
 * first-use and passcode flags and starts the splash with a tab extra. It then advances the main
 * looper by two seconds so the delayed routing runs, and returns the next started intent.
 */
package com.teltebex.notif.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.teltebex.notif.R;
import com.teltebex.notif.ui.activity.security.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.viewmodel.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Intent routeFrom(boolean firstUse, boolean passcode) {
        AppPreferences.getInstance().mSettingsModel.pref.edit()
                .putBoolean("is_first_time_use", firstUse).putBoolean("use_pass_code", passcode).commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("extra_tab_id", R.id.tab_all);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, start).setup().get();
        // If the splash waits longer than two seconds, the next intent is null and the
        // getComponent calls below fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void routesToIntroThenLoginThenMainPassingTheTab() {
        // First use wins over a passcode.
        assertEquals(NotifTrackerIntroActivity.class.getName(), routeFrom(true, true).getComponent().getClassName());
        Intent login = routeFrom(false, true);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The tab extra given to the splash must be copied onto both the login intent and the main
        // intent, so the chosen tab survives either route.
        assertEquals(R.id.tab_all, login.getIntExtra("extra_tab_id", 0));
        Intent main = routeFrom(false, false);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(R.id.tab_all, main.getIntExtra("extra_tab_id", 0));
    }
}
