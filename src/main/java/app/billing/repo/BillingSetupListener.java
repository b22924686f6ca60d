/*
 * Listens for Play Billing's reply to a purchase acknowledgement and, only when the reply reports
 * success, hands the non-consumable entitlement for that purchase to a background coroutine. The
 * purchase and the repository are fixed at construction and only read in the callback. Any other
 * response code ends the call without doing anything.
 */
package app.billing.repo;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Starts entitlement handling once a purchase is acknowledged, passing the stored repository and
 * purchase to the coroutine.
 */
public final class BillingSetupListener implements AcknowledgePurchaseResponseListener {

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 means the purchase is acknowledged
        if (billingResult.getResponseCode() == 0) {
            // The fields are copied into locals so the lambda captures these values; a null
            // repository ends the call with a NullPointerException before anything is launched.
            BillingRepository billingRepository = this.cache;
            Purchase client = this.client;
            if (billingRepository == null) {
                throw null;
            }
            // Each success builds its own scope from a new Job plus the IO dispatcher, so the
            // entitlement work is tied to no caller's scope and the callback returns without
            // waiting for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> DisburseEntitlementCoroutineKt.disburseNonConsumableEntitlement(billingRepository, client, continuation));
        }
    }

    public BillingSetupListener(Purchase client, BillingRepository cache) {
        this.client = client;
        this.cache = cache;
    }

    public final Purchase client;
    public final BillingRepository cache;
}
