/* Stand-in for com.android.billingclient.api.BillingResult (see BillingClient): a response code. */
package com.android.billingclient.api;

/**
 * Unlike the library's BillingResult, this keeps no debug message.
 */
public final class BillingResult {
    static final int SERVICE_DISCONNECTED = -1;
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    static BillingResult of(int responseCode) {
        return new BillingResult(responseCode);
    }

    public int getResponseCode() {
        return responseCode;
    }
}
