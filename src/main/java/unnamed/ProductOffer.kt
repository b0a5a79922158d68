/*
 * The base offer holds the id, type and raw store details. One subclass is for one-time products
 * and adds the price as text and in micros (1,000,000 micros per currency unit). The other is for
 * subscriptions and adds their offers.
 */
package unnamed

import com.ua.selvirex.antitheft.managers.billing.ProductType

/** A product on sale as PurchaseManager.toProductDetails builds it from the store's details. */
open class ProductOffer(val productId: Any?, val type: ProductType, val details: ProductDetailsData)

class OneTimeProductOffer(
    productId: Any?,
    type: ProductType,
    details: ProductDetailsData,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
) : ProductOffer(productId, type, details)

class SubscriptionProductOffer(
    productId: Any?,
    type: ProductType,
    details: ProductDetailsData,
    val offers: List<SubscriptionOffer>,
) : ProductOffer(productId, type, details)
