// Stand-in for Play Billing's BillingClient under the decompiled name: the store answers, it sells nothing and no purchase is owned; only a test's own deliverPurchase call makes one.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BillingService {
    public static final BillingResult OK = new BillingResult(0, "");

    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final Object stateLock = new Object();
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed, as in the real client. */
    public int connectionState;
    public boolean skipConnection;
    /** The purchases the store holds for this user (only deliverPurchase adds one) and the tokens acknowledged. */
    public final List<PurchaseRecord> owned = new ArrayList<>();
    public final List<String> acknowledgedTokens = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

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
            // Connects at once with no service binding, so the setup callback runs synchronously
            // on the calling thread, where Play Billing binds asynchronously and calls back on the
            // main thread.
            connectionState = 2;
        }
        stateListener.onBillingSetupFinished(OK);
    }

    public void acknowledge(PurchaseTokenParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (owned) {
            acknowledgedTokens.add(params.purchaseToken);
        }
        responseListener.onAcknowledgePurchaseResponse(OK);
    }

    /** consumeAsync, with the decompiled code's argument order. */
    public void consume(ConsumeResponseListener responseListener, PurchaseTokenParams params) {
        // Reports success but leaves the purchase in owned, so ownedPurchases still returns it;
        // Play Billing no longer returns a purchase once it is consumed.
        responseListener.onConsumeResponse(OK, params.purchaseToken);
    }

    /** No product is on sale in the stand-in store. */
    public void queryProductDetails(Object query, ProductDetailsResponseListener responseListener) {
        responseListener.onProductDetailsResponse(OK, Collections.emptyList());
    }

    /** launchBillingFlow: nothing is sold, so the flow ends as one the user left (USER_CANCELED), told to the purchases listener. */
    public BillingResult launchBillingFlow(Activity activity, String productId) {
        handler().post(() -> listener.onPurchasesUpdated(new BillingResult(1, "Canceled"), null));
        return OK;
    }

    /** The owned purchases of a product type ("subs" or "inapp"); the stand-in keeps no type, so all of them. */
    public List<PurchaseRecord> ownedPurchases(String type) {
        synchronized (owned) {
            return new ArrayList<>(owned);
        }
    }

    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    public ExecutorService executor() {
        return executor;
    }

    /** SERVICE_DISCONNECTED, the answer when a request cannot be scheduled. */
    public BillingResult unavailableResult() {
        return new BillingResult(-1, "Service disconnected");
    }

    /** The client's failure logging (to Play's diagnostics); the stand-in drops it. */
    public void logFailure(int reason, int operation, BillingResult result) {
    }

    /** For a test only: the store reports this purchase to the app as Play Billing would after a purchase flow. */
    public void deliverPurchase(PurchaseRecord purchase) {
        synchronized (owned) {
            owned.add(purchase);
        }
        listener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
    }
}
