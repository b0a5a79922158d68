// Stand-in: Play Billing's product details, its query builders and the billing-ktx / BillingClientImpl internals the
// decompiled code inlines (the owned purchases query and its timeout, the listeners that complete a Deferred), under
// the decompiled names. The stand-in store (BillingService) sells nothing, so no details are ever made.
package unnamed

import android.os.Handler
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlinx.coroutines.CompletableDeferred

/** QueryProductDetailsParams.Product.Builder. */
class ProductQueryItemBuilder {
    var productId: String? = null
    var productType: String? = null

    fun build(): ProductQueryItem = ProductQueryItem(productId!!, productType!!)
}

/** QueryProductDetailsParams.Product. */
class ProductQueryItem(val productId: String, val productType: String)

/** QueryProductDetailsParams. */
class ProductQuery(val products: List<ProductQueryItem>)

/** ImmutableList.of. */
object ListFactory {
    @JvmStatic
    fun <T> of(vararg items: T): List<T> = listOf(*items)
}

/** ImmutableList's shared empty list. */
object FrozenList {
    @JvmField
    val empty: List<PurchaseRecord> = emptyList()
}

/** ImmutableList's defaults holder (read for its class initialisation only). */
object ListDefaults {
    @JvmField
    val instance: Any = FrozenList.empty
}

/** ProductDetails. */
class ProductDetailsData(
    val productId: String,
    val productType: String,
    private val oneTimeOffer: PricingPhase?,
    val subscriptionOffers: List<SubscriptionOffer>,
) {
    /**
     * Throws when there is no one-time offer; Play Billing's getOneTimePurchaseOfferDetails
     * returns null instead, as it does for a subscription.
     */
    fun oneTimeOffer(): PricingPhase = oneTimeOffer!!
}

/** ProductDetails.SubscriptionOfferDetails. */
class SubscriptionOffer(val pricingPhases: PricingPhases)

/** ProductDetails.PricingPhases. */
class PricingPhases(val phaseList: List<Any>)

/** ProductDetails.PricingPhase (and the one-time offer's price, which has the same fields). */
class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

/** PurchasesResult of billing-ktx. */
class PurchasesResult(val billingResult: BillingResult, val purchases: List<PurchaseRecord>)

/** billing-ktx's purchases listener: completes its Deferred with the PurchasesResult. */
class PurchasesListener(val kind: Int, val flag: Char) {
    var deferred: CompletableDeferred<Any?>? = null

    fun onResult(result: BillingResult, purchases: List<PurchaseRecord>) {
        deferred!!.complete(PurchasesResult(result, purchases))
    }
}

/** billing-ktx's acknowledge listener: completes its Deferred with the BillingResult. */
class AcknowledgeListener(val kind: Int, val flag: Boolean) : AcknowledgePurchaseResponseListener {
    var deferred: CompletableDeferred<Any?>? = null

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        deferred!!.complete(result)
    }
}

/** BillingClientImpl's queryPurchasesAsync task: the store's owned purchases of a type go to the listener. */
class QueryPurchasesTask(val client: BillingService, val listener: PurchasesListener, val type: String) : Callable<Any?> {
    override fun call(): Any? {
        // Always answers OK with every owned purchase whatever the type, since ownedPurchases
        // keeps no type; the real client returns only purchases of the asked type and can report
        // failure.
        listener.onResult(BillingService.OK, client.ownedPurchases(type))
        return null
    }
}

/** BillingClientImpl's timeout task for the purchases query. */
class CancelQueryTask(val kind: Int, val client: BillingService, val listener: PurchasesListener) : Runnable {
    override fun run() {
        listener.onResult(BillingResult(-3, "Timeout"), FrozenList.empty)
    }
}

/** BillingClientImpl's scheduling: runs the task on the client's executor, cancelled with onTimeout when it takes longer. */
object StoreClient {
    @JvmStatic
    fun runAsync(task: Callable<Any?>, timeoutMillis: Long, onTimeout: Runnable, handler: Handler, executor: ExecutorService): Future<Any?>? {
        val future = try {
            executor.submit(task)
        } catch (e: Exception) {
            return null
        }
        handler.postDelayed({
            if (!future.isDone && future.cancel(true)) onTimeout.run()
        }, timeoutMillis)
        return future
    }
}
