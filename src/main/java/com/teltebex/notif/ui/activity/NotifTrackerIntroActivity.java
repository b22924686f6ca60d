/*
 * Runs the intro flow on top of BaseIntroActivity. Before the base onCreate runs, it applies a
 * theme and decides whether leaving the intro should open MainActivity. It also records
 * scan-permission and notification-listener access, clears the first-use flag, and obtains the
 * shared ManufacturerHelper. openMainAndFinish, also reachable through the static proceed, ends
 * the intro, and onResume hides the system bars each time the screen returns.
 */
package com.teltebex.notif.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.teltebex.notif.R;
import com.teltebex.notif.service.ScanDeviceAppService;

import app.notif.viewmodel.AppPreferences;
import app.intro.page.BaseIntroActivity;
import app.manufacturer.ManufacturerHelper;

import com.teltebex.notif.util.NotifBindingAdapters;

public final class NotifTrackerIntroActivity extends BaseIntroActivity {
    public boolean shouldOpenMain;
    public boolean hasScanPermission;
    public boolean hasDeviceAccess;
    public ManufacturerHelper sharedHelper;

    public static final void proceed(NotifTrackerIntroActivity activity) {
        activity.openMainAndFinish();
    }

    public final void openMainAndFinish() {
        // When false, the intro only finishes and MainActivity is not started.
        if (shouldOpenMain) {
            Intent intent = new Intent(this, MainActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTheme().applyStyle(R.style.Main_White, true);
        // Example: on a first launch with no saved state, isFirstTimeUse is true, so closing the
        // intro opens MainActivity. After a rotation the saved value must be used, because the
        // flag has already been cleared below.
        shouldOpenMain = savedInstanceState != null
                ? savedInstanceState.getBoolean("should_open_main")
                : AppPreferences.Companion.getInstance().isFirstTimeUse();
        Context applicationContext = getApplicationContext();
        hasScanPermission = NotifBindingAdapters.hasPermissions(applicationContext, ScanDeviceAppService.requiredPermissions);
        hasDeviceAccess = NotifBindingAdapters.hasNotifListenerAccess(this);
        SharedPreferences pref = AppPreferences.Companion.getInstance().mSettingsModel.pref;
        // apply writes to disk asynchronously, but the in-memory value changes at once for later
        // reads in this process.
        pref.edit().putBoolean("is_first_time_use", false).apply();
        // Lazily creates the shared helper instance
        if (ManufacturerHelper.instance == null) {
            synchronized (ManufacturerHelper.class) {
                if (ManufacturerHelper.instance == null) {
                    Context helperContext = getApplicationContext();
                    ManufacturerHelper.instance = new ManufacturerHelper(helperContext, null);
                }
            }
        }
        sharedHelper = ManufacturerHelper.instance;
        // Called last, so these fields are already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("should_open_main", shouldOpenMain);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume because these flags can be cleared while the activity is away.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
