/*
 * Routes a click on the upgrade screen by kind: 0 acts as a back press on the activity, 1 asks the
 * view model's billing manager to query purchases again. The held object must be an
 * UpgradePremiumActivity or the cast fails.
 */
package com.teltebex.notif.ui.activity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.notif.viewmodel.BillingViewModel;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public final Object upgradeActivity;

    public ClickHandler(int kind, Object upgradeActivity) {
        this.kind = kind;
        this.upgradeActivity = upgradeActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = kind;
        BillingViewModel viewModel;
        if(currentKind != 0) {
            if(currentKind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException here on the first
                // click.
                throw null;
            }

            // Reading viewModel before the activity's onCreate has set it ends in the
            // uninitialized-property exception below.
            viewModel = ((UpgradePremiumActivity)upgradeActivity).viewModel;
            if(viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            viewModel.billingManager.queryPurchases();
        } else {
            ((UpgradePremiumActivity)upgradeActivity).onBackPressed();
        }
    }
}
