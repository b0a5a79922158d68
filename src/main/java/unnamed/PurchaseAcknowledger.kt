/*
 * Acknowledges owned purchases that belong to the given products and collects an acknowledge
 * result for each match. For every product it asks the billing client for owned purchases of that
 * product's id and waits on a deferred that the listener completes. It then checks the label of
 * each purchase whose value is that product against each returned purchase. Matches that are
 * already acknowledged are recorded directly; unacknowledged ones are acknowledged and recorded
 * only on response code 0.
 */
package unnamed

import com.ua.selvirex.antitheft.managers.billing.ProductType

class PurchaseAcknowledger(
    val products: ArrayList<ProductType>,
    val purchases: Array<LabeledValue>,
    val repository: PurchaseManager,
) {
    suspend fun run(): ArrayList<Any?>? {
        val buildAcknowledgeResult = arrayListOf<Any?>()
        val productList = products
        val purchaseInfoList = purchases
        val manager = repository
        for (productInfo in productList) {
            val id = productInfo.googlePlayId
            // Matching uses identity, so a purchase's value must be this exact ProductType
            // instance; an equal copy does not match.
            val matchingPurchases = purchaseInfoList.filter { it.value === productInfo }
            val client = manager.billingClient
            // Ask the client for the owned purchases of this type; if the request
            // cannot be scheduled, the listener gets the failure and an empty list
            val queryDeferred = DeferredFactory.newDeferred<Any?>()
            val queryListener = PurchasesListener(8, '\u0000')
            queryListener.deferred = queryDeferred
            if (StoreClient.runAsync(
                    QueryPurchasesTask(client, queryListener, id),
                    30000L,
                    CancelQueryTask(7, client, queryListener),
                    client.handler(),
                    client.executor(),
                ) == null
            ) {
                val error = client.unavailableResult()
                client.logFailure(25, 9, error)
                ListDefaults.instance
                queryListener.onResult(error, FrozenList.empty)
            }
            // Suspends until the listener completes the deferred, either from the real query or
            // from the failure path above.
            val queryResult = queryDeferred.await() as PurchasesResult
            val purchases = arrayListOf<String>()
            for (it in matchingPurchases) {
                // A label that is not a String fails this cast and throws.
                purchases.add(it.label as String)
            }
            val purchaseList = queryResult.purchases
            for (sku in purchases) {
                for (purchase in purchaseList) {
                    // A missing purchaseState reads as 1, so only an explicit 4 is skipped.
                    if (purchase.json.optInt("purchaseState", 1) == 4) continue
                    if (purchase.products().contains(sku)) {
                        // A missing acknowledged flag defaults to true, so such a purchase is
                        // recorded without being acknowledged.
                        if (purchase.json.optBoolean("acknowledged", true)) {
                            buildAcknowledgeResult.add(PurchaseManager.buildAcknowledgeResult(purchase))
                        } else {
                            val purchaseToken = purchase.purchaseToken()
                            // A null token ends the whole run with null and drops results already
                            // collected for earlier products.
                            if (purchaseToken == null) {
                                Failures.invalidArgument("Purchase token must be set")
                                return null
                            }
                            val build = PurchaseTokenParams(4)
                            build.purchaseToken = purchaseToken
                            val acknowledgeDeferred = DeferredFactory.newDeferred<Any?>()
                            val resultListener = AcknowledgeListener(5, false)
                            resultListener.deferred = acknowledgeDeferred
                            manager.billingClient.acknowledge(build, resultListener)
                            val result = acknowledgeDeferred.await() as BillingResult
                            // Any non-zero code leaves the purchase out of the result and
                            // unhandled; a purchase that lists two matching labels is recorded
                            // twice.
                            if (result.responseCode == 0) {
                                buildAcknowledgeResult.add(PurchaseManager.buildAcknowledgeResult(purchase))
                                manager.handlePurchase(purchase)
                            }
                        }
                    }
                }
            }
        }
        return buildAcknowledgeResult
    }
}
