/*
 * Shows a splash for a delay read from resources, then routes the user. It opens the intro on
 * first use, LoginActivity when a pass code is set, and MainActivity otherwise. The tab id from
 * the incoming intent is forwarded to login or main, but not to the intro. The launch is a Handler
 * callback that onDestroy removes, so a splash closed during the delay starts nothing.
 */
package com.teltebex.notif.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.teltebex.notif.R;
import com.teltebex.notif.ui.activity.security.LoginActivity;

import app.notif.viewmodel.AppPreferences;

public final class SplashScreenActivity extends AppCompatActivity {

    public final Handler handler = new Handler();
    /**
     * Stays R.id.tab_new unless the incoming intent carries "extra_tab_id".
     */
    public int tabId = R.id.tab_new;

    /**
     * The first-use check comes before the pass-code check, so a first launch skips login even if
     * a pass code is set.
     */
    public static final void launchNextScreen(SplashScreenActivity activity) {
        if (AppPreferences.Companion.getInstance().isFirstTimeUse()) {
            // Unlike the other two branches, this intent has no NO_ANIMATION flag and no tab id
            // extra.
            activity.startActivity(new Intent(activity, NotifTrackerIntroActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if (AppPreferences.Companion.getInstance().usePassCode()) {
            Intent intent = new Intent(activity, LoginActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("extra_tab_id", activity.tabId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MainActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("extra_tab_id", activity.tabId);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setEnterTransition(null);
        window.setExitTransition(null);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("extra_tab_id")) {
            // The hasExtra guard keeps the field default when the extra is absent. The fallback
            // here applies only if the extra holds a non-int value.
            tabId = intent.getIntExtra("extra_tab_id", R.id.tab_new);
        }
        int splashScreenDelay = getResources().getInteger(R.integer.splash_screen_delay_milliseconds);
        handler.postDelayed(() -> launchNextScreen(SplashScreenActivity.this), splashScreenDelay);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including the delayed launch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
