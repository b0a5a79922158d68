/*
 * Callbacks through which PurchaseManager reports billing readiness and each purchase outcome.
 */
package unnamed

/** What PurchaseManager tells the screens that registered through addListener. */
interface PurchaseListener {
    fun onBillingReady()

    fun onPurchase(result: Key)

    fun onPurchaseCanceled()

    fun onPurchaseError()

    fun onConsumeFailed()
}
