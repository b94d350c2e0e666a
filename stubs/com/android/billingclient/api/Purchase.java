/* Stand-in for the Play Billing library, which is not served here (see BillingClient). */
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final ArrayList<String> skus = new ArrayList<String>();
    private final boolean acknowledged;

    Purchase(String sku, boolean acknowledged) {
        skus.add(sku);
        this.acknowledged = acknowledged;
    }

    public ArrayList<String> getSkus() {
        return skus;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return "token:" + skus.get(0);
    }
}
