package app.billing.repo;

import h.t.f;
import h.v.c.i;

import k.b.a.a.b;
import k.b.a.a.g;
import k.b.a.a.h_2;

import m.a.j1;
import m.a.m0;
import m.a.s_2;
import m.a.z;

/**
 * Starts entitlement handling once the billing client finishes setup, passing the stored
 * repository and client to the coroutine.
 */
public final class BillingSetupListener implements b {

    @Override
    public final void a(g billingResult) {
        i.b(billingResult, "billingResult");
        // Response code 0 means the billing client is ready
        if (billingResult.a == 0) {
            BillingRepository billingRepository = this.cache;
            h_2 client = this.client;
            // A null repository throws here, before any coroutine is launched.
            if (billingRepository == null) {
                throw null;
            }
            s_2 job = h.a.a.a.v0.m.l1.a.c(null, 1, null);
            z dispatcher = m0.b_4;
            h.a.a.a.v0.m.l1.a.b0(h.a.a.a.v0.m.l1.a.b(f.a.a_2.d((j1) job, dispatcher)), null, null,
                    new DisburseEntitlementCoroutine(billingRepository, client, null), 3, null);
        }
    }

    public BillingSetupListener(h_2 client, BillingRepository cache) {
        this.client = client;
        this.cache = cache;
    }

    public final h_2 client;
    public final BillingRepository cache;
}
