/*
 * Stand-in for the Play Billing library, which is not served here: only the members that
 * BillingClass calls. It answers unpaid: an id is bought only once a test's own call to
 * setPurchased marks it. Every listener is answered at once, on the calling thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static class Builder {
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

    private static final Set<String> dibeli = new LinkedHashSet<String>();
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only: marks the id bought, or not.
     */
    public static void setPurchased(String sku, boolean bought) {
        if (bought) {
            dibeli.add(sku);
        } else {
            dibeli.remove(sku);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener l) {
        l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        l.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /**
     * Ignores the type and returns every marked id, whereas the library returns only purchases of
     * the type asked for.
     */
    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        List<Purchase> purchases = new ArrayList<Purchase>();
        for (String sku : dibeli) {
            purchases.add(new Purchase(sku, true));
        }
        l.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }

    /**
     * Shows no purchase screen, unlike the library, where the user decides in the store's dialog
     * before the listener hears back.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.getSku();
        BillingResult result;
        if (dibeli.contains(sku)) {
            result = new BillingResult(BillingResponseCode.OK);
            List<Purchase> purchases = new ArrayList<Purchase>();
            purchases.add(new Purchase(sku, false));
            listener.onPurchasesUpdated(result, purchases);
        } else {
            result = new BillingResult(BillingResponseCode.USER_CANCELED);
            listener.onPurchasesUpdated(result, null);
        }
        return result;
    }

    /**
     * Answers OK for any token, whereas the library acknowledges the purchase with the store.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        l.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }
}
