package com.android.billingclient.api;

import org.json.JSONException;

/**
 * Test-only access to the billing stand-in's store: the one way to hand the app a paid purchase.
 */
public final class Store {
    private Store() {
    }

    public static void pay(String sku) throws JSONException {
        BillingClient.owned.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\",\"purchaseState\":0}", ""));
    }

    public static void clear() {
        BillingClient.owned.clear();
    }
}
