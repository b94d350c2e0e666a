/* Stand-in for the Play Billing library, which is not served here (see BillingClient). */
package com.android.billingclient.api;

/**
 * A product as the store would list it; its title is its id.
 */
public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return sku;
    }

    public String getDescription() {
        return "";
    }

    public String getPrice() {
        return "";
    }

    public String getSubscriptionPeriod() {
        return "";
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " (" + type + ")";
    }
}
