/*
 * Stand-in for com.android.billingclient.api.BillingClient (Play Billing 2.x/3.x API; no served
 * version carries Purchase.getSku and the rest of the calls this app makes). There is no Play
 * Store here: the client answers as an unpaid user. It connects, returns the SKU details it is
 * asked for (sku id as title, no price), owns no purchases and lets no purchase flow succeed
 * (USER_CANCELED). Only code among the tests may put purchases into {@link #ownedPurchases}.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** In-app purchases the stand-in owns; empty unless a test adds some. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResult.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        return BillingResult.of(ready ? BillingResult.OK : BillingResult.SERVICE_DISCONNECTED);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(BillingResult.of(BillingResult.SERVICE_DISCONNECTED), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type)
                        .put("title", sku).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        responseListener.onSkuDetailsResponse(BillingResult.of(BillingResult.OK), details);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResult.SERVICE_DISCONNECTED), null);
        }
        List<Purchase> purchases = "inapp".equals(skuType) ? new ArrayList<>(ownedPurchases) : new ArrayList<>();
        return new Purchase.PurchasesResult(BillingResult.of(BillingResult.OK), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResult.ITEM_NOT_OWNED;
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                code = BillingResult.OK;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(BillingResult.of(ready ? code : BillingResult.SERVICE_DISCONNECTED));
    }

    /** No purchase screen here: the flow ends as cancelled by the user, reported to the listener too. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.of(ready ? BillingResult.USER_CANCELED : BillingResult.SERVICE_DISCONNECTED);
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
