// Stand-in for the Play Billing Library 3 API (com.android.billingclient.api), which no registry
// serves in the form MyBilling calls. It stands for a store that sells nothing and where nothing was
// ever bought; see BillingClient.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
