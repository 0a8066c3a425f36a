// Stand-in for the Play Billing Library 3 API (com.android.billingclient.api), which no registry
// serves in the form MyBilling calls. It stands for a store that sells nothing and where nothing was
// ever bought; see BillingClient.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
