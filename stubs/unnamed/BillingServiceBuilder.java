// Stand-in for Play Billing's BillingClient.Builder under the decompiled name.
package unnamed;

import android.content.Context;

public final class BillingServiceBuilder {
    public final Context context;
    public PendingPurchasesOptions pendingPurchasesParams;
    public boolean pendingPurchasesEnabled;
    public PurchasesUpdatedListener listener;

    public BillingServiceBuilder(Context context) {
        this.context = context;
    }

    /** The alternative-billing client is chosen only when the app enables alternative billing; it never does. */
    public boolean useAlternateService() {
        return false;
    }
}
