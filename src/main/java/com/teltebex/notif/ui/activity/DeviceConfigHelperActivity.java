/*
 * Hosts the manufacture_guild_navigation graph under a toolbar. onCreate inflates the bound layout
 * and makes sure a ScopeViewModel exists for this activity. It then sets the toolbar as the action
 * bar with an up arrow, loads the graph into the nav host, and links the action bar to the nav
 * controller. Up presses go to NavigationUI.navigateUp, which falls back to onBackPressed when the
 * controller has nothing to go up to.
 */
package com.teltebex.notif.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.teltebex.notif.R;

import app.notif.viewmodel.ScopeViewModel;
import app.viewmodel.factory.ContextModelFactory;
import app.databinding2.ToolbarBinding;
import app.ui.main.ThemedActivity;

public final class DeviceConfigHelperActivity extends ThemedActivity {
    public ToolbarBinding binding;
    public NavController navController;
    public AppBarConfiguration appBarConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_config_helper);
        binding = (ToolbarBinding) contentBinding;
        binding.setLifecycleOwner(this);
        Context applicationContext = getApplicationContext();
        // The returned model is discarded. The call only creates the ScopeViewModel in this
        // activity's store if it is absent, built from the application context.
        ViewModelProviders.of(this, new ContextModelFactory(applicationContext))
                .get(ScopeViewModel.class);
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayShowHomeEnabled(true);
        }

        Bundle bundle = new Bundle();
        // The graph is set in code with an empty argument bundle, so the start destination
        // receives no arguments.
        Navigation.findNavController(this, R.id.manufactureNavHostFragment).setGraph(
                R.xml.manufacture_guild_navigation,
                bundle
        );
        navController = Navigation.findNavController(this, R.id.manufactureNavHostFragment);
        // With no top-level ids, every destination, including the start one, shows an up arrow. At
        // the start destination the controller cannot go up, so the fallback closes the screen
        // through onBackPressed and returns true to report that the event was handled.
        appBarConfig = new AppBarConfiguration.Builder(new int[0])
                .setFallbackOnNavigateUpListener(() -> {
                    onBackPressed();
                    return true;
                })
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The superclass result is ignored; the return value comes only from NavigationUI.
        super.onSupportNavigateUp();
        return NavigationUI.navigateUp(navController, appBarConfig);
    }
}
