/*
 * Pushes a SKU list delivered by LiveData into one of the activity's two adapters: kind 0 fills
 * inAppAdapter and kind 1 fills subAppAdapter. A null value is ignored. A list with at least one
 * entry also hides the refresh container. An empty list is still handed to the adapter but leaves
 * the container's visibility as it was. Any other kind throws.
 */
package com.teltebex.notif.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.premium.sku.SkuAdapter;

public final class ListObserver<T> implements Observer {
    public final int kind;

    public final Object upgradePremiumActivity;

    public ListObserver(int kind, Object upgradePremiumActivity) {
        this.kind = kind;
        this.upgradePremiumActivity = upgradePremiumActivity;
    }


    @Override
    public final void onChanged(Object it) {
        int currentKind = kind;
        if(currentKind != 0) {
            if(currentKind != 1) {
                // Unknown kinds fail with a NullPointerException on the first emitted value.
                throw null;
            } else {
                it = (List)it;
                if(it != null) {
                    SkuAdapter adapter = ((UpgradePremiumActivity)upgradePremiumActivity).subAppAdapter;
                    // The adapter is assigned in onCreate before the observer is registered, so
                    // this throw only happens if that order changes.
                    if(adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subAppAdapter");
                        throw null;
                    }
                    adapter.setItems((List) it);
                    boolean notEmpt = !((List) it).isEmpty();
                    // This branch only ever hides the container; showing it again is left to the
                    // activity's emptyStateLive observer. Example: three subscription SKUs give
                    // GONE, while zero SKUs leave it as it was.
                    if(notEmpt) {
                        LinearLayout container = UpgradePremiumActivity.getBinding((UpgradePremiumActivity)upgradePremiumActivity).refreshContainer;
                        Intrinsics.checkExpressionValueIsNotNull(container, "binding.refreshContainer");
                        container.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            it = (List) it;
            // Same steps as the kind 1 branch, but for the in-app list and its adapter.
            if(it != null) {
                SkuAdapter adapter = ((UpgradePremiumActivity)upgradePremiumActivity).inAppAdapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inAppAdapter");
                    throw null;
                }
                adapter.setItems((List) it);
                boolean isNotEmpty = !((List) it).isEmpty();
                if(isNotEmpty) {
                    LinearLayout container = UpgradePremiumActivity.getBinding((UpgradePremiumActivity)upgradePremiumActivity).refreshContainer;
                    Intrinsics.checkExpressionValueIsNotNull(container, "binding.refreshContainer");
                    container.setVisibility(View.GONE);
                }
            }
        }
    }


}
