/*
 * Filters the store's answer down to productId and drops a purchase token already reported. It
 * then records the token and orderId on the manager, works out the price by product kind, and logs
 * it.
 */
package unnamed

import com.ua.selvirex.antitheft.managers.billing.ProductType

/** The store's details of a bought product: its price goes to the Firebase purchase event, once per purchase token. */
class PurchaseDetailsCallback(
    val manager: PurchaseManager,
    val productId: String,
    val product: LabeledValue,
    val purchase: PurchaseRecord,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, productDetails: List<Any>) {
        // A non-zero response code, or details lacking productId, logs nothing.
        if (result.responseCode != 0) return
        val details = productDetails.map { it as ProductDetailsData }.firstOrNull { it.productId == productId } ?: return
        val token = purchase.purchaseToken() ?: return
        // lastPurchaseToken is set before logging, so a second answer for the same purchase
        // returns here.
        if (token == manager.lastPurchaseToken) return
        manager.lastPurchaseToken = token
        manager.lastOrderId = purchase.json.optString("orderId")
        val micros: Long
        val currency: String
        if (product.value == ProductType.SUBSCRIPTION) {
            // Uses the first subscription offer and takes its currency from the last pricing
            // phase.
            val offer = details.subscriptionOffers.first()
            micros = PurchaseManager.getLastPriceMicros(offer)
            currency = (offer.pricingPhases.phaseList.last() as PricingPhase).priceCurrencyCode
        } else {
            val offer = details.oneTimeOffer()
            micros = offer.priceAmountMicros
            currency = offer.priceCurrencyCode
        }
        PurchaseManager.logAnalyticsEvent("purchase") {
            put("product_id", productId)
            // Micros to currency units: 4_990_000 micros gives 4.99.
            put("value", micros / 1_000_000.0)
            put("currency", currency)
        }
    }
}
