/*
 * Hosts a navigation graph for managing app groups under a toolbar with a floating action button.
 * The activity owns no screen logic of its own: a FAB click is forwarded to the fragment currently
 * shown in the nav host, and that fragment can swap the FAB icon back through onIndexChanged. The
 * shared view model's isMoving flag marks the activity result as OK so the caller can react. Up
 * navigation runs through the nav controller, falling back to a back press at the graph's start.
 */
package com.teltebex.notif.ui.activity.group;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.teltebex.notif.R;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import java.util.List;

import app.notif.dao.AppGroupDao;
import app.viewmodel.factory.AppGroupTypeModelFactory;
import app.group.viewmodel.ManageGroupViewModel;
import app.databinding2.ToolbarFabBaseBinding;
import app.ui.main.ThemedActivity;
import app.ui.group.IndexListener;
import app.ui.group.Performer;
import com.teltebex.notif.util.NotifBindingAdapters;

public final class ManageGroupActivity extends ThemedActivity implements IndexListener {
    public ManageGroupViewModel viewModel;

    public ToolbarFabBaseBinding binding;

    /**
     * Both navController and appBarConfig are assigned in onCreate and reused by
     * onSupportNavigateUp, so up navigation depends on onCreate having run to its end.
     */
    public NavController navController;

    public AppBarConfiguration appBarConfig;

    @Override
    public void onIndexChanged(int drawable) {
        binding.fab.setImageDrawable(getResources().getDrawable(drawable));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_manage_group);
        binding.setLifecycleOwner(this);
        AppGroupDao appGroupDao =
            NotifTrackerDatabase.getInstance(getApplicationContext()).appGroupDao();
        // The factory is needed because ManageGroupViewModel is built with the DAO. The provider keeps
        // the same model across configuration changes.
        viewModel =
            ViewModelProviders.of(this, new AppGroupTypeModelFactory(appGroupDao))
                .get(ManageGroupViewModel.class);
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayShowHomeEnabled(true);
        }
        Navigation.findNavController(this, R.id.mangeGroupNavHostFragment)
            .setGraph(R.xml.manage_group_navigation, new Bundle());
        // Forward the FAB click to the fragment currently shown in the nav host
        binding.fab.setOnClickListener(view -> {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // The first fragment of the activity's manager is taken to be the nav host; with no
            // fragments the click does nothing.
            Fragment currentFragment = fragments.isEmpty() ? null : fragments.get(0);
            // Inside a nav host the primary navigation fragment is the destination now on screen.
            Fragment currentWorkingFragment = currentFragment != null
                ? currentFragment.getChildFragmentManager().getPrimaryNavigationFragment()
                : null;
            // Only destinations implementing Performer react; any other fragment ignores the
            // click.
            if (currentWorkingFragment != null &&
                currentWorkingFragment instanceof Performer
            ) {
                ((Performer) currentWorkingFragment).perform();
            }
        });
        viewModel.isMoving.observe(this, moving -> {
            // Only a true value sets RESULT_OK; false leaves whatever result was set earlier in
            // place.
            if (moving) setResult(Activity.RESULT_OK);
        });
        navController = Navigation.findNavController(this, R.id.mangeGroupNavHostFragment);
        appBarConfig = new AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(() -> {
                onBackPressed();
                return true;
            }).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig);

    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        // Closes the keyboard the modify page may have left open.
        NotifBindingAdapters.hideKeyboard(this);
        // The return value of the superclass call is ignored; whether up was handled comes from
        // NavigationUI alone.
        return NavigationUI.navigateUp(navController, appBarConfig);
    }


}
