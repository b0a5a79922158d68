/*
 * Queries product details one type after another, awaiting each store callback before starting the
 * next. The converted offers are gathered in the order of types. Each entry of products holds a
 * product id in label and its ProductType in value.
 */
package unnamed

import com.ua.selvirex.antitheft.managers.billing.ProductType

/** Asks the store for the details of the given products, one query per product type, as PurchaseManager.fetchProductDetails runs it. */
class ProductDetailsLoader(
    val types: ArrayList<ProductType>,
    val products: Array<LabeledValue>,
    val manager: PurchaseManager,
) {
    suspend fun run(): List<ProductOffer?> {
        val offers = arrayListOf<ProductOffer?>()
        for (type in types) {
            // Picks the products whose value is this very type and turns each into a query item,
            // with label cast to String as the product id.
            val items = products.filter { it.value === type }.map {
                val itemBuilder = ProductQueryItemBuilder()
                itemBuilder.productId = it.label as String
                itemBuilder.productType = type.googlePlayId
                itemBuilder.build()
            }
            val requestBuilder = BillingHelper(21, false)
            requestBuilder.setProductList(items)
            val deferred = DeferredFactory.newDeferred<List<Any>>()
            // Completes the deferred with the details on response code 0 and with an empty list on
            // any other code, so a failed query just adds nothing.
            manager.billingClient.queryProductDetails(requestBuilder.buildQuery()) { result, details ->
                deferred.complete(if (result.responseCode == 0) details else emptyList())
            }
            // A null from toProductDetails adds nothing; otherwise all of its offers, null ones
            // included, are appended.
            PurchaseManager.toProductDetails(deferred.await().map { it as ProductDetailsData })?.let { offers.addAll(it) }
        }
        return offers
    }
}
