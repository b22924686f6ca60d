/*
 * Shows a policy page from the app's bundled assets in a WebView under a toolbar with an up
 * button. Where the WebView supports forcing dark rendering, the page follows the app theme, and
 * up navigation behaves like the back button.
 */
package com.teltebex.notif.ui.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.teltebex.notif.R;

import app.ui.main.ThemedActivity;
import app.notif.viewmodel.AppPreferences;
import app.databinding2.ToolbarWebBaseBinding;

public final class PolicyActivity extends ThemedActivity {
    public ToolbarWebBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLifecycleOwner lets LiveData-backed expressions in the layout update with this
        // activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        binding.webView.loadUrl("file:///android_asset/teltebex.today_policy.html");

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Any theme id other than 100 turns force-dark on, and theme 100 turns it off. On
            // WebViews without the feature neither is set, so the page keeps its default
            // rendering.
            if (AppPreferences.Companion.getInstance().getThemeId() != 100) {
                WebSettingsCompat.setForceDark(binding.webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            } else {
                WebSettingsCompat.setForceDark(binding.webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
