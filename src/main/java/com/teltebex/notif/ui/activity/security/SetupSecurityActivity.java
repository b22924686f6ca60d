/*
 * Walks the user through creating a four-digit pass code, entered once and then re-entered for
 * validation, with fingerprint use enabled. When the lock fragment reports a created code, its
 * encoded form is saved under the user_pass_code_content key read by LoginActivity, the
 * use-pass-code and security-checked flags are set, RESULT_OK is returned and the screen closes
 * after a configured delay. On either failure callback the fingerprint helper's stored data is
 * deleted, the loading overlay is hidden and a snackbar explains the problem. Navigating up
 * returns RESULT_CANCELED.
 */
package com.teltebex.notif.ui.activity.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.teltebex.notif.R;
import com.teltebex.notif.widget.lockscreen.LockScreenConfiguration;
import com.teltebex.notif.widget.lockscreen.fragments.LSLockScreenFragment;
import com.teltebex.notif.widget.lockscreen.security.LSFingerprintPinCodeHelper;

import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.ScopeViewModelB;
import app.viewmodel.factory.QueryModelFactory;
import app.databinding2.ToolbarLayoutBinding;
import app.ui.main.ThemedActivity;
import com.teltebex.notif.util.NotifBindingAdapters;

public final class SetupSecurityActivity extends ThemedActivity {
    private static final int CODE_LENGTH = 4;

    public ToolbarLayoutBinding binding;
    public ScopeViewModelB viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_setup_security
            );
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(
            this,
            new QueryModelFactory(getApplicationContext())
        ).get(ScopeViewModelB.class);
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayShowHomeEnabled(true);
        }
        // Mode 0 here, against mode 1 in LoginActivity, with a second title shown for the
        // validation entry.
        LSLockScreenFragment setupLockScreenFragment = new LSLockScreenFragment();
        LockScreenConfiguration.Builder configuration =
            new LockScreenConfiguration.Builder(this).setMode(0)
                .setUseFingerprint(true).setCodeLength(CODE_LENGTH)
                .setNewCodeValidation(true).setTitle(
                    getResources().getString(R.string.enter_lock_code)
                ).setNewCodeValidationTitle(
                    getResources().getString(R.string.re_enter_lock_code)
                );
        setupLockScreenFragment.setConfiguration(
            configuration.build()
        );
        // onStartProcess shows the loading overlay; each failure callback hides it again, and
        // success leaves it visible until the activity closes.
        setupLockScreenFragment.setCodeCreateListener(new LSLockScreenFragment.OnLockScreenCodeCreateListener() {
            @Override
            public void onNewCodeValidationFailed() {
                // Calls the helper's delete with null before telling the user the two entries did
                // not match.
                LSFingerprintPinCodeHelper.getInstance().delete(null);
                binding.loadingContainer.setVisibility(View.GONE);
                String message =
                    getResources().getString(R.string.confirm_lock_code_invalid);
                NotifBindingAdapters.showSnack(SetupSecurityActivity.this, message);
            }

            @Override
            public void onCodeCreated(String encodedCode) {
                // A null code stores nothing and keeps the activity open with the loading overlay
                // still visible.
                if (encodedCode != null) {
                    AppPreferences.Companion.getInstance().mSettingsModel
                        .pref.edit().putString(
                            "user_pass_code_content",
                            encodedCode
                        ).apply();
                    AppPreferences.Companion.getInstance().setUsePassCode(true);
                    AppPreferences.Companion.getInstance().setSecurityChecked(true);
                    // Set before closing so the caller receives RESULT_OK whether the delayed or
                    // the immediate back press runs.
                    setResult(Activity.RESULT_OK, new Intent());
                    // The delay comes from the loading_fading_delay integer resource; if reading
                    // it throws, the catch closes the activity immediately instead.
                    try {
                        new Handler().postDelayed(() -> {
                            onBackPressed();
                        }, getResources().getInteger(
                            R.integer.loading_fading_delay
                        )
                        );
                    } catch (Exception e) {
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onCodeCreatedFail() {
                // The same cleanup as a failed validation, but with a message saying that creating
                // the code failed.
                LSFingerprintPinCodeHelper.getInstance().delete(null);
                binding.loadingContainer.setVisibility(View.GONE);
                String message =
                    getResources().getString(R.string.setup_lock_code_failed);
                NotifBindingAdapters.showSnack(SetupSecurityActivity.this, message);
            }

            @Override
            public void onStartProcess() {
                binding.loadingContainer.setVisibility(
                    View.VISIBLE);
            }
        });
        // Kept off the back stack, so back closes the activity instead of removing the fragment.
        getSupportFragmentManager().beginTransaction()
            .replace(
                R.id.main_content, setupLockScreenFragment,
                "setup_lock_screen_fragment"
            )
            .disallowAddToBackStack().commit();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Set before the back press, so leaving by up reports RESULT_CANCELED; true tells the
        // framework the event was handled.
        setResult(Activity.RESULT_CANCELED);
        this.onBackPressed();
        return true;
    }
}
