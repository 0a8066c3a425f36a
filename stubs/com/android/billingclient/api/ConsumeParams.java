// Stand-in for the Play Billing Library 3 API (com.android.billingclient.api), which no registry
// serves in the form MyBilling calls. It stands for a store that sells nothing and where nothing was
// ever bought; see BillingClient.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
