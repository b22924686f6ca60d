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

import h.t.f;

import java.util.HashMap;

import app.databinding.ViewIds;
import app.notif.core.data.model.AboutViewModel;
import app.notif.viewmodel.AppPreferences;
import app.notif.core.data.model.SettingsModel;
import app.viewmodel.factory.ActivityModelFactory;
import app.notif.core.databinding.AboutBinding;
import app.ui.main.ThemedActivity;
import app.billing.IsPremiumRefresher;

import m.a.j1;
import m.a.m0;
import m.a.s_2;
import m.a.z;

/**
 * About screen: binds the view model, shows the version label, starts the like-icon animation and
 * wires three click handlers.
 */
public final class AboutActivity extends ThemedActivity {
    public AboutViewModel viewModel;
    public AboutBinding binding;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle owner lets LiveData bound in the layout update these views.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding = (AboutBinding) contentBinding;
        binding.setLifecycleOwner(this);

        ViewModel model = ViewModelProviders.of(this, new ActivityModelFactory(this))
                .get(AboutViewModel.class);
        viewModel = (AboutViewModel) model;
        binding.setViewModel(viewModel);

        // Failures here are reported to Crashlytics rather than crashing. The label is set last,
        // so on failure it keeps its layout text.
        try {
            SettingsModel settingsModel = AppPreferences.Companion.getInstance().mSettingsModel;
            SharedPreferences pref = settingsModel.pref;
            boolean gf = pref.getBoolean("gms_advertisement_auth", false);
            // Launches the background task on a fresh job scope
            s_2 job = h.a.a.a.v0.m.l1.a.c(null, 1, null);
            z dispatcher = m0.b_4;
            h.a.a.a.v0.m.l1.a.b0(h.a.a.a.v0.m.l1.a.b(f.a.a_2.d((j1) job, dispatcher)), null, null,
                    new IsPremiumRefresher(false, null), 3, null);
            // The suffix is appended directly to versionName. For example, "2.1" shows as "2.11"
            // when the stored flag is true and "2.10" when false.
            String suff = gf ? "1" : "0";
            Context applicationContext = getApplicationContext();
            String version = applicationContext.getPackageManager()
                    .getPackageInfo(applicationContext.getPackageName(), 0).versionName + suff;
            TextView tvVersion = (TextView) findCachedViewById(ViewIds.tvVersion);
            tvVersion.setText(version);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The start runs 500 ms later on the UI thread through the view's queue. Failures are only
        // reported.
        try {
            ((AnimatedSvgView) findCachedViewById(ViewIds.vLike)).postDelayed(
                    () -> ((AnimatedSvgView) findCachedViewById(ViewIds.vLike)).start(), 500L);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // These indices must match the cases in ClickListener: 0 sends email, 1 calls openTwitter,
        // 2 goes back.
        binding.tvSend.setOnClickListener(new ClickListener(0, this));
        binding.ivFb.setOnClickListener(new ClickListener(1, this));
        binding.ivBack.setOnClickListener(new ClickListener(2, this));
    }

    /**
     * Memoizes findViewById by id. A null result is stored, but get then returns null, so that id
     * is looked up again on the next call.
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
