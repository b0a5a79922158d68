// Stand-in for Play Billing's BillingClient under the decompiled name: the store answers, it sells nothing and no purchase is owned; only a test's own deliverPurchase call makes one.
package unnamed;

import android.content.Context;
import java.util.Collections;

public class BillingService {
    public static final BillingResult OK = new BillingResult(0, "");

    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final Object stateLock = new Object();
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed, as in the real client. */
    public int connectionState;
    public boolean skipConnection;

    public BillingService(PendingPurchasesOptions pending, Context context, PurchasesUpdatedListener listener,
            BillingServiceBuilder builder) {
        this.context = context;
        this.listener = listener;
    }

    public BillingService(PendingPurchasesOptions pending, Context context, BillingServiceBuilder builder) {
        this(pending, context, null, builder);
    }

    public boolean isReady() {
        synchronized (stateLock) {
            return connectionState == 2;
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (stateLock) {
            connectionState = 2;
        }
        stateListener.onBillingSetupFinished(OK);
    }

    public void acknowledge(PurchaseTokenParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(OK);
    }

    /** consumeAsync, with the decompiled code's argument order. */
    public void consume(ConsumeResponseListener responseListener, PurchaseTokenParams params) {
        responseListener.onConsumeResponse(OK, params.purchaseToken);
    }

    /** No product is on sale in the stand-in store. */
    public void queryProductDetails(Object query, ProductDetailsResponseListener responseListener) {
        responseListener.onProductDetailsResponse(OK, Collections.emptyList());
    }

    /** For a test only: the store reports this purchase to the app as Play Billing would after a purchase flow. */
    public void deliverPurchase(PurchaseRecord purchase) {
        listener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
    }
}
