// Stand-in for Play Billing's alternative-billing client under the decompiled name; it answers as BillingService.
package unnamed;

import android.content.Context;

public class AlternateBillingService extends BillingService {
    public AlternateBillingService(PendingPurchasesOptions pending, Context context, PurchasesUpdatedListener listener,
            BillingServiceBuilder builder) {
        super(pending, context, listener, builder);
    }

    public AlternateBillingService(PendingPurchasesOptions pending, Context context, BillingServiceBuilder builder) {
        super(pending, context, builder);
    }
}
