/*
 * Builds the about screen. It inflates the bound layout, gets a view model through a factory that
 * holds this activity, and hands the model to the layout as presenter. It then starts a background
 * coroutine, shows the app's version name with a "1" or "0" suffix taken from a stored flag,
 * starts the vLike animated view after half a second, and wires three click listeners. The version
 * step and the animation step each catch their own exceptions and record them to Crashlytics, so a
 * failure in one does not skip the other.
 */
package com.teltebex.notif.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teltebex.notif.R;
import com.teltebex.notif.widget.svg.AnimatedSvgView;

import java.util.HashMap;

import app.databinding.ViewIds;
import app.notif.viewmodel.FollowTwitterViewModel;
import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.PreferencesHolder;
import app.viewmodel.factory.ActivityModelFactory;
import app.databinding2.AboutBinding;
import app.ui.main.ThemedActivity;
import app.billing.IsPremiumRefresher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class AboutActivity extends ThemedActivity {
    public FollowTwitterViewModel viewModel;
    /**
     * ClickListener reads tvVersion through this binding to build the email subject, so it must be
     * set before any click can happen.
     */
    public AboutBinding binding;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding = (AboutBinding) contentBinding;
        binding.setLifecycleOwner(this);

        ViewModel model = ViewModelProviders.of(this, new ActivityModelFactory(this))
                .get(FollowTwitterViewModel.class);
        viewModel = (FollowTwitterViewModel) model;
        // A model kept across a rotation was built around the old activity; it now uses this one.
        viewModel.activity = this;
        binding.setPresenter(viewModel);

        // getPackageInfo throws a checked exception when the package is not found. Any exception
        // in this block is recorded and onCreate goes on, but the coroutine may already have been
        // launched by then.
        try {
            PreferencesHolder settingsModel = AppPreferences.Companion.getInstance().mSettingsModel;
            SharedPreferences pref = settingsModel.pref;
            boolean gf = pref.getBoolean("gms_advertisement_auth", false);
            // Launches the background task on a fresh job scope
            CompletableJob job = JobKt.Job(null);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new IsPremiumRefresher(false, null));
            // Example: versionName "2.3" with the flag true gives "2.31"; with the flag false or
            // missing it gives "2.30".
            String suff = gf ? "1" : "0";
            Context applicationContext = getApplicationContext();
            String version = applicationContext.getPackageManager()
                    .getPackageInfo(applicationContext.getPackageName(), 0).versionName + suff;
            TextView tvVersion = (TextView) findCachedViewById(ViewIds.tvVersion);
            tvVersion.setText(version);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The try only covers scheduling the callback. start() runs 500 ms later on the UI thread,
        // outside this catch, and it looks the view up again through the cache.
        try {
            ((AnimatedSvgView) findCachedViewById(ViewIds.vLike)).postDelayed(
                    () -> ((AnimatedSvgView) findCachedViewById(ViewIds.vLike)).start(), 500L);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // These indices must match the cases in ClickListener: 0 sends email, 1 calls openTwitter,
        // 2 goes back. The binding wires the Twitter view (closeButton) to openTwitter as well.
        binding.icGmail.setOnClickListener(new ClickListener(0, this));
        binding.closeButton.setOnClickListener(new ClickListener(1, this));
        binding.icBack.setOnClickListener(new ClickListener(2, this));
    }

    /**
     * Memoizes findViewById per id in a lazily created map. A null result is stored too, but get
     * then returns null, so a missing id is looked up again on every call. Callers cast the result
     * and call methods on it directly, so a missing view surfaces as an exception inside their try
     * blocks.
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
