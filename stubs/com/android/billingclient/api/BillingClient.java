// Stand-in for the Play Billing Library's BillingClient (v1 API). Nothing is bought: a purchases query answers the
// purchases recorded with recordPurchase (only a test's own call records one) and a purchase flow is canceled.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private static final List<Purchase> purchases = new ArrayList<>();

    public static synchronized void recordPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public synchronized Purchase.PurchasesResult queryPurchases(String skuType) {
        // Ignores skuType and answers all recorded purchases; the library answers only that type's
        // purchases.
        return new Purchase.PurchasesResult(OK, new ArrayList<>(purchases));
    }

    /** The purchase screen of Play is not there: the flow ends as canceled by the user. */
    public int launchBillingFlow(String sku, String skuType) {
        return USER_CANCELED;
    }
}
