/*
 * kind picks one of two roles. One is a connection listener that, on response code zero, calls
 * onBillingReady on each of the manager's listeners; the other is a holder whose product list
 * buildQuery wraps in a ProductQuery.
 */
package unnamed

/**
 * An R8-merged class: kind 5 is PurchaseManager's connection listener (a ready store tells every
 * purchase listener), kind 21 the product details query builder (Play Billing's
 * QueryProductDetailsParams.Builder).
 */
class BillingHelper(private val manager: PurchaseManager?, val kind: Int) : BillingClientStateListener {
    private var productList: List<ProductQueryItem> = emptyList()

    /**
     * Builds an instance without a manager and ignores flag; the listener role needs the manager
     * that the primary constructor supplies.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    fun setProductList(items: List<ProductQueryItem>) {
        productList = items
    }

    fun buildQuery(): ProductQuery = ProductQuery(productList)

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == 0) {
            for (listener in manager!!.listeners) {
                listener.onBillingReady()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
