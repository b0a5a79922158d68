/*
 * One handler serves both acknowledge and consume answers by sending them to the same
 * response-code check.
 */
package unnamed

/** The answer to an acknowledge or consume request: response code 0 finishes the purchase, any other fails it. */
class PurchaseResponseHandler(
    private val onFinished: () -> Unit,
    private val onFailed: (BillingResult) -> Unit,
) : AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) = answer(result)

    /**
     * purchaseToken is not used; only the response code decides.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String?) = answer(result)

    private fun answer(result: BillingResult) {
        if (result.responseCode == 0) onFinished() else onFailed(result)
    }
}
