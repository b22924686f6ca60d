package com.teltebex.notif.ui.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashSet;

import app.notif.viewmodel.AppGroupViewModel;

/**
 * The main screen's pages: one per tab the model keeps, each page being the fragment of the tab
 * kept under that position.
 */
public final class MainViewPagerAdapter extends FragmentPagerAdapter {

    public final AppGroupViewModel viewModel;
    public final FragmentManager fragmentManager;

    public MainViewPagerAdapter(AppGroupViewModel viewModel, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.viewModel = viewModel;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        return viewModel.groupStatuses.get(position).createFragment();
    }

    @Override
    public int getCount() {
        // Each tab is kept twice in groupStatuses (by position and by tab id).
        return new HashSet<>(viewModel.groupStatuses.values()).size();
    }
}
