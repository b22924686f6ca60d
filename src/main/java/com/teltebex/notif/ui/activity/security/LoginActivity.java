/*
 * Shows a PIN and fingerprint lock screen and lets the user in only after it is passed. The lock
 * fragment is given the encoded pass code that SetupSecurityActivity stored under the
 * user_pass_code_content preference key, along with a four-digit configuration. Either successful
 * path marks security as checked, then finishes if launched with extra_start_from_resume or
 * otherwise posts a redirect. Fullscreen UI steps are posted on the activity's Handler as
 * ActionRunnable instances, and views are looked up through a small lazy cache.
 */
package com.teltebex.notif.ui.activity.security;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.teltebex.notif.R;
import com.teltebex.notif.widget.lockscreen.LockScreenConfiguration;
import com.teltebex.notif.widget.lockscreen.fragments.LSLockScreenFragment;

import java.util.HashMap;

import app.databinding.ViewIds;
import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.PreferencesHolder;
import app.notif.viewmodel.ScopeViewModelC;
import app.viewmodel.factory.SettingsModelFactory;
import app.databinding2.FullscreenLayoutBinding;
import app.databinding2.FullscreenLayoutBindingImpl;
import app.ui.main.ThemedActivity;
import app.ui.login.LoginRedirectRunnable;

public final class LoginActivity extends ThemedActivity {
    /**
     * Milliseconds between hiding the action bar in hideUi and applying the fullscreen flags.
     */
    private static final long UI_ANIMATION_DELAY = 300L;
    private static final int CODE_LENGTH = 4;

    /**
     * Read from the extra_start_from_resume extra; true makes a successful login finish this
     * activity instead of posting the redirect.
     */
    public boolean startedFromResume;

    /**
     * Stays R.id.tab_new unless the launching intent carries extra_tab_id.
     */
    public int tabId = R.id.tab_new;

    /**
     * Created with the constructing thread's looper, which is the main thread for an activity, so
     * posted runnables run on the UI thread.
     */
    public final Handler handler = new Handler();
    public final Runnable showUiRunnable = new ActionRunnable(0, this);
    public final Runnable showActionBarRunnable = new ActionRunnable(2, this);
    /**
     * All three runnables hold this activity, so pending posts keep it reachable until they run or
     * are removed.
     */
    public final Runnable hideUiRunnable = new ActionRunnable(1, this);

    public FullscreenLayoutBinding binding;
    public ScopeViewModelC viewModel;
    /**
     * Created lazily by findCachedViewById on first use.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the inflated layout picks up the fullscreen theme.
        setTheme(R.style.FullscreenTheme);
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_login
        );
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.setLifecycleOwner(this);
        viewModel =
            ViewModelProviders
                .of(this,
                    new SettingsModelFactory(getApplicationContext()))
                .get(ScopeViewModelC.class);
        FullscreenLayoutBindingImpl contentBinding =
            (FullscreenLayoutBindingImpl) binding;
        final LSLockScreenFragment lockScreenFragment = new LSLockScreenFragment();
        LockScreenConfiguration.Builder configuration =
            new LockScreenConfiguration.Builder(this).setMode(1)
                .setUseFingerprint(true).setCodeLength(CODE_LENGTH)
                .setNewCodeValidation(true).setTitle(
                    getResources().getString(
                        R.string.lock_screen_title
                    )
                ).setInputCodeFailTitle(
                    getResources().getString(
                        R.string.lock_screen_wrong_code
                    )
                ).setErrorAnimation(true).setErrorVibration(true)
                .setAutoShowFingerprint(true).setClearCodeOnError(true);
        PreferencesHolder mSettingsModel = AppPreferences.Companion.getInstance().mSettingsModel;
        // Falls back to an empty string when no pass code has been stored yet.
        lockScreenFragment.setEncodedPinCode(
            mSettingsModel.pref.getString("user_pass_code_content", ""));
        lockScreenFragment.setConfiguration(configuration.build());
        // Both success callbacks share onLoginSuccess; a wrong PIN shows the error state, while a
        // failed fingerprint only closes its dialog so the PIN pad stays usable.
        lockScreenFragment.setLoginListener(new LSLockScreenFragment.OnPFLockScreenLoginListener() {
            @Override
            public void onCodeInputSuccessful() {
                LoginActivity.onLoginSuccess(LoginActivity.this);
            }

            @Override
            public void onFingerprintSuccessful() {
                LoginActivity.onLoginSuccess(LoginActivity.this);
            }

            @Override
            public void onPinLoginFailed() {
                lockScreenFragment.showWrongCodeInput();
            }

            @Override
            public void onFingerprintLoginFailed() {
                lockScreenFragment.dismissFingerPrintDialog();
            }
        });
        // Kept off the back stack, so pressing back cannot pop the lock fragment and leave an
        // empty container.
        getSupportFragmentManager().beginTransaction().replace(
            R.id.fullscreen_content, lockScreenFragment, "setup_lock_screen_fragment"
        ).disallowAddToBackStack().commit();
        Window window = getWindow();
        window.setEnterTransition(null);
        Window window2 = getWindow();
        window2.setExitTransition(null);
        Intent intent = getIntent();
        // With no intent, tabId and startedFromResume keep their field defaults.
        if (intent == null) return;
        if (intent.hasExtra("extra_tab_id")) {
            tabId =
                intent.getIntExtra("extra_tab_id", R.id.tab_new);
        }
        if (intent.hasExtra("extra_start_from_resume")) {
            startedFromResume =
                intent.getBooleanExtra("extra_start_from_resume", false);
        }
    }

    /**
     * Hides the action bar at once, cancels any pending show of it, then applies the fullscreen
     * flags 300 ms later through showUiRunnable.
     */
    public static void hideUi(LoginActivity activity) {
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        activity.handler.removeCallbacks(activity.showActionBarRunnable);
        activity.handler.postDelayed(activity.showUiRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * The security flag is set first, so the redirect posted 200 ms later, or the screen revealed
     * by finishing, already sees the check as passed.
     */
    public static void onLoginSuccess(LoginActivity activity) {
        AppPreferences.Companion.getInstance().setSecurityChecked(true);
        if (!activity.startedFromResume) {
            activity.handler.postDelayed(
                new LoginRedirectRunnable(activity),
                200L
            );
        } else activity.finish();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the content view, so the container can be found here.
        FrameLayout layout = (FrameLayout) findCachedViewById(ViewIds.fullscreen_content);
        // Immersive fullscreen: hides the status and navigation bars
        layout.setSystemUiVisibility(4871);
    }

    /**
     * Caches each lookup by id; a missing view is stored as null, which get returns like an absent
     * key, so findViewById is simply tried again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
