/*
 * Connects to a billing service, checks the RSA signature on each updated purchase, and then
 * either acknowledges it or consumes it before telling registered listeners and logging analytics
 * events. The init block sets up a builder with this object as the purchase listener and builds
 * either the standard or the alternate service from it. onPurchasesUpdated and addListener share
 * the listener queue, and addListener also starts a connection when the client is neither ready
 * nor skipping one. A successful acknowledge or consume notifies listeners, then handlePurchase
 * logs success and queries the product's details through a callback that receives the purchase.
 * The companion object holds the product catalog that both paths match against, plus analytics and
 * mapping helpers.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.selvirex.antitheft.managers.billing.ProductType
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseManager(val context: Context) : PurchasesUpdatedListener {
    val billingClient: BillingService

    /**
     * Callbacks iterate this queue while addListener may append to it; the queue's iteration does
     * not throw ConcurrentModificationException.
     */
    val listeners = ConcurrentLinkedQueue<PurchaseListener>()
    var lastPurchaseToken = ""
    var lastOrderId = ""
    init {
        val bzVar = BillingServiceBuilder(context)
        bzVar.pendingPurchasesParams = PendingPurchasesOptions(10)
        bzVar.pendingPurchasesEnabled = true
        bzVar.listener = this
        // The builder needs both a listener and pending-purchase options, and a missing one
        // reports an illegal argument.
        if (bzVar.listener == null) {
            ErrorReporter.throwIllegalArgument("Please provide a valid listener for purchases updates.")
            throw NullPointerException()
        }
        if (bzVar.pendingPurchasesParams == null) {
            ErrorReporter.throwIllegalArgument("Pending purchases for one-time products must be supported.")
            throw NullPointerException()
        }
        val fVar = bzVar.listener
        val aVar = bzVar.pendingPurchasesParams
        // With a listener present, the service is built with it; useAlternateService decides which
        // implementation is used.
        billingClient = if (fVar != null) {
            val fVar1 = bzVar.listener
            if (bzVar.useAlternateService()) {
                AlternateBillingService(aVar, context, fVar1, bzVar)
            } else {
                BillingService(aVar, context, fVar1, bzVar)
            }
        } else if (bzVar.useAlternateService()) {
            AlternateBillingService(aVar, context, bzVar)
        } else {
            BillingService(aVar, context, bzVar)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<PurchaseRecord>?) {
        // Only a response code of 0 with a non-null list is processed as purchases; code 1 is
        // treated as a cancel, and anything else as an error.
        if (result.responseCode == 0 && purchases != null) {
            purchases@ for (purchase: PurchaseRecord in purchases) {
                val item = purchase.json
                // purchaseState 4 is skipped here
                if (item.optInt("purchaseState", 1) != 4) {
                    // A null result ends handling of the whole batch. A false result skips only
                    // this purchase, leaving it unacknowledged and unconsumed.
                    val verified = verifyValidSignature(purchase.originalJson, purchase.signature) ?: return
                    if (verified) {
                        // The first catalog entry whose label equals one of the purchase's product
                        // IDs decides the handling; continue@purchases then moves to the next
                        // purchase, so at most one action is taken per purchase.
                        for (product: LabeledValue in PurchaseManager.subscriptionProducts) {
                            for (productId: String in purchase.products()) {
                                if (product.label == productId) {
                                    val i = product.value
                                    // Subscriptions and non-consumables are acknowledged; only
                                    // CONSUMABLE items are consumed.
                                    val type = i != ProductType.CONSUMABLE
                                    // Success first notifies every listener and then starts
                                    // handlePurchase, so listeners hear of the purchase before the
                                    // details query runs.
                                    val onPurchaseFinished = {
                                        for (listener in listeners) {
                                            listener.onPurchase(buildAcknowledgeResult(purchase))
                                        }
                                        handlePurchase(purchase)
                                    }
                                    // Failure of acknowledge or consume is logged with event_id 4,
                                    // the service's response code and its debug message.
                                    val onPurchaseFailed = { result1: BillingResult ->
                                        for (listener in listeners) {
                                            listener.onConsumeFailed()
                                        }
                                        logAnalyticsEvent("buy_product_event", {
                                            put("is_success", false)
                                            put("code", result1.responseCode)
                                            put("event_id", 4)
                                            put("message", result1.debugMessage)
                                        })
                                    }
                                    if (type) {
                                        // A missing acknowledged field defaults to true, so such a
                                        // purchase goes straight to the success path without an
                                        // acknowledge call.
                                        if (item.optBoolean("acknowledged", true)) {
                                            onPurchaseFinished()
                                        } else {
                                            billingClient.acknowledge(
                                                PurchaseTokenParams(4).apply {
                                                    // The return here is non-local: a purchase without a
                                                    // token ends onPurchasesUpdated, and later purchases
                                                    // in the list are not handled.
                                                    purchaseToken = purchase.purchaseToken() ?: run {
                                                        ErrorReporter.throwIllegalArgument("Purchase token must be set")
                                                        return
                                                    }
                                                },
                                                PurchaseResponseHandler(onPurchaseFinished, onPurchaseFailed)
                                            )
                                        }
                                    } else {
                                        val consumeParams = PurchaseTokenParams(5).apply {
                                            purchaseToken = purchase.purchaseToken() ?: run {
                                                ErrorReporter.throwIllegalArgument("Purchase token must be set")
                                                return
                                            }
                                        }
                                        billingClient.consume(PurchaseResponseHandler(onPurchaseFinished, onPurchaseFailed), consumeParams)
                                    }
                                    continue@purchases
                                }
                            }
                        }
                        // This is reached only when a verified purchase has no product ID in the
                        // catalog.
                        Failures.throwNoSuchElement("Array contains no element matching the predicate.")
                        return
                    }
                }
                item.optInt("purchaseState", 1)
            }
        } else if (result.responseCode == 1) {
            for (listener in listeners) {
                listener.onPurchaseCanceled()
            }
            // Cancels use event_id 2 with code -1; generic errors go through logBuyProductEvent
            // with event_id 1.
            logAnalyticsEvent("buy_product_event", {
                put("is_success", false)
                put("code", -1)
                put("event_id", 2)
                put("message", "Canceled")
            })
            return
        } else {
            for (listener in listeners) {
                listener.onPurchaseError()
            }
            logBuyProductEvent(result.responseCode)
        }
    }

    fun addListener(listener: PurchaseListener) {
        // Duplicate registrations are ignored, so a listener is stored once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // When the client is already usable, every registered listener is told that billing is
        // ready, not only the one just added.
        if (billingClient.skipConnection || billingClient.isReady()) {
            for (listener1 in listeners) {
                listener1.onBillingReady()
            }
        } else {
            // The state is read under the service's lock so that it matches what the connection
            // code writes; any state other than 1 starts a new connection, and state 1 starts
            // nothing.
            val state = synchronized(billingClient.stateLock) {
                billingClient.connectionState
            }
            if (state != 1) {
                billingClient.startConnection(BillingHelper(this, 5))
            }
        }
    }

    suspend fun fetchProductDetails(postconditions: Array<LabeledValue>): List<ProductOffer?> {
        // The distinct product types are taken from the array values, which must be ProductType,
        // or the cast throws. For example, [week SUBSCRIPTION, month SUBSCRIPTION, full_version
        // NON_CONSUMABLE] gives [SUBSCRIPTION, NON_CONSUMABLE], and the full array is passed along
        // with it.
        return withContext(Dispatchers.IO) { ProductDetailsLoader(ArrayList(postconditions.distinctBy { it.value as ProductType }.map { it.value as ProductType }), postconditions, this@PurchaseManager).run() }
    }
    suspend fun fetchProductTypes(postconditions: Array<LabeledValue>): List<*>? {
        // This uses the same type extraction as fetchProductDetails, but the work is handed to
        // PurchaseAcknowledger on the IO dispatcher.
        return withContext(Dispatchers.IO) { PurchaseAcknowledger(ArrayList(postconditions.distinctBy { it.value as ProductType }.map { it.value as ProductType }), postconditions, this@PurchaseManager).run() }
    }

    fun isOldUserTrialEligible(product: LabeledValue): Boolean {
        // 24*60*60*1000 is 86,400,000 as an Int; multiplying by 60L makes the result a Long,
        // 5,184,000,000 ms, so the product does not overflow.
        val sixtyDaysMillis = 24 * 60 * 60 * 1000 * 60L
        // Only the old-user yearly product can be eligible, and only when the app was first
        // installed more than sixty days ago.
        return if (product == oldUserYearSubscription) {
            val installedLongAgo = System.currentTimeMillis() - context.packageManager.getPackageInfo("com.ua.selvirex.antitheft", 0).firstInstallTime > sixtyDaysMillis
            installedLongAgo
        } else {
            false
        }
    }

    /**
     * Returns null when the purchase handling has to stop altogether; logs and returns false
     * when the data to verify is missing.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean? {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlg5l5MSA2fWvhUjkpuCVn1oT9PZ85P5G/gMahYbqgaoFc0S+MUpHPUxwsuz1+rJNPtfza/4x0qsJC3bt4UOmpelbmIfkK7tU5vdMq/1ernGI8nWrWg0vDgAF3esR0ejrvBFLXHmLurJtzc5SG7OHpmdlmaxtP6UlTiRTq+Tyhwlk0e+bjJkhEs/wujzJtHHdjFKncVjuuzcXdD0TmlE389TeZhGb6+4C0YLCCu2y/mnxHHDs9REjhy22G6cHU5Naykibhr6sYJ0Xuu+jb9wwn7F1RzBusgb4SWl6sO7X6OiIPcr2WXoTHLFX59YrxHXb9tYv+EsmQTIBTP2enbj+pQIDAQAB") || TextUtils.isEmpty(signature)) {
            AppLog.main.log("Purchase verification failed: missing data.")
            return false
        }
        // The embedded key is passed on unchanged, and a null from verifyPublicKey reaches
        // onPurchasesUpdated and stops the batch.
        return verifyPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlg5l5MSA2fWvhUjkpuCVn1oT9PZ85P5G/gMahYbqgaoFc0S+MUpHPUxwsuz1+rJNPtfza/4x0qsJC3bt4UOmpelbmIfkK7tU5vdMq/1ernGI8nWrWg0vDgAF3esR0ejrvBFLXHmLurJtzc5SG7OHpmdlmaxtP6UlTiRTq+Tyhwlk0e+bjJkhEs/wujzJtHHdjFKncVjuuzcXdD0TmlE389TeZhGb6+4C0YLCCu2y/mnxHHDs9REjhy22G6cHU5Naykibhr6sYJ0Xuu+jb9wwn7F1RzBusgb4SWl6sO7X6OiIPcr2WXoTHLFX59YrxHXb9tYv+EsmQTIBTP2enbj+pQIDAQAB", signedData, signature)
    }

    /**
     * Verifies the signed data against the signature with the given base64 encoded RSA public key.
     *
     * @param base64PublicKey the X.509 encoded public key in base64
     * @param signedData the signed JSON string (signed, not encrypted)
     * @param signature the base64 signature for the data
     * @return true if the data is verified, false if it is not, null if the purchase handling has to stop
     */
    private fun verifyPublicKey(base64PublicKey: String, signedData: String, signature: String): Boolean? {
        val key: PublicKey
        try {
            val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
            key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // An unavailable RSA KeyFactory is rethrown unchecked.
            Failures.rethrowUnchecked(e)
            return null
        } catch (e: InvalidKeySpecException) {
            // A malformed key is not treated as a failed check: it is logged and thrown as
            // IOException out of the purchase callback.
            val message = "Invalid key specification: $e"
            AppLog.main.log(message)
            throw IOException(message)
        }

        val signatureBytes: ByteArray
        try {
            // A malformed signature string makes Base64.decode throw IllegalArgumentException,
            // which counts as an ordinary verification failure.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (t: IllegalArgumentException) {
            AppLog.main.log("Base64 decoding failed.")
            return false
        }

        try {
            Signature.getInstance("SHA1withRSA").apply {
                initVerify(key)
                // Kotlin's toByteArray encodes the JSON as UTF-8, so the bytes checked are the
                // UTF-8 form of the original purchase JSON.
                update(signedData.toByteArray())
                if (!verify(signatureBytes)) {
                    AppLog.main.log("Signature verification failed...")
                    return false
                }
                return true
            }
        } catch (t: NoSuchAlgorithmException) {
            Failures.rethrowUnchecked(t)
            return null
        } catch (t: InvalidKeyException) {
            AppLog.main.log("Invalid key specification.")
        } catch (t: SignatureException) {
            AppLog.main.log("Signature exception.")
        }
        return false
    }

    /**
     * This is the generic error event, with event_id 1 and the message "Unknown".
     */
    fun logBuyProductEvent(code: Int) {
        logAnalyticsEvent("buy_product_event", {
            put("is_success", false)
            put("code", code)
            put("event_id", 1)
            put("message", "Unknown")
        })
    }

    fun handlePurchase(purchase: PurchaseRecord) {
        // Only the first product ID is used, and a purchase with no products throws
        // IndexOutOfBoundsException here.
        val productId: String = purchase.products()[0]
        // The success event is logged before the catalog lookup, so it is recorded even when the
        // lookup below then reports no matching element.
        logAnalyticsEvent("buy_product_event", {
            put("is_success", true)
            put("code", -1)
            put("event_id", 3)
            put("message", "OK")
            put("product_id", productId)
        })
        for (product: LabeledValue in subscriptionProducts) {
            if (product.label == productId) {
                val itemBuilder = ProductQueryItemBuilder()
                // The query holds the single matching product, tagged with its type's store
                // identifier.
                itemBuilder.productId = product.label as String
                itemBuilder.productType = (product.value as ProductType).googlePlayId
                val items = ListFactory.of(itemBuilder.build())
                val requestBuilder = BillingHelper(21, false)
                requestBuilder.setProductList(items)
                val query = requestBuilder.buildQuery()
                val callback = PurchaseDetailsCallback(this, productId, product, purchase)
                // The details arrive asynchronously in PurchaseDetailsCallback, which also gets
                // the catalog entry and the purchase.
                billingClient.queryProductDetails(query, callback)
                return
            }
        }
        Failures.throwNoSuchElement("Array contains no element matching the predicate.")
    }

    companion object {
        @JvmField
        val oneWeekSubscription = LabeledValue("find_my_phone_one_week_subs", ProductType.SUBSCRIPTION)
        @JvmField
        val oneMonthSubscription = LabeledValue("find_my_phone_one_month_subs", ProductType.SUBSCRIPTION)
        @JvmField
        val oneYearSubscription = LabeledValue("find_my_phone_one_year_subs", ProductType.SUBSCRIPTION)
        @JvmField
        val oldUserYearSubscription = LabeledValue("fmp_one_year_subs_for_old_users", ProductType.SUBSCRIPTION)
        /**
         * Both purchase handling and handlePurchase match against this catalog, so an ID that is
         * missing here makes either path report no matching element.
         */
        @JvmField
        val subscriptionProducts = arrayOf<LabeledValue>(oneWeekSubscription, oneMonthSubscription, oneYearSubscription, oldUserYearSubscription, LabeledValue("full_version", ProductType.NON_CONSUMABLE))

        @JvmStatic
        fun logAnalyticsEvent(event: String, block: AnalyticsParams.() -> Unit) {
            // The Analytics instance is created once with double-checked locking; the second null
            // check inside the lock stops two threads from both creating it.
            if (AnalyticsHolder.analytics == null) {
                synchronized(AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        val fVar = FirebaseAppRef.getInstance()
                        // The default Firebase app must not have been deleted before the instance
                        // is created from its application context.
                        fVar.checkNotDeleted()
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(fVar.applicationContext)
                    }
                }
            }
            val analytics = AnalyticsHolder.analytics!!
            val params = AnalyticsParams()
            // The caller's block fills the parameters before the event is sent with their bundle.
            block.invoke(params)
            analytics.logEvent(event, params.bundle)
        }

        @JvmStatic
        fun getLastPriceMicros(skuDetails: SubscriptionOffer): Long {
            // This returns the price of the final pricing phase; an empty phase list makes last()
            // throw NoSuchElementException.
            return (skuDetails.pricingPhases.phaseList.last() as PricingPhase).priceAmountMicros
        }

        @JvmStatic
        fun buildAcknowledgeResult(it: PurchaseRecord): Key {
            TextUtils.isEmpty(it.json.optString("orderId"))
            it.products()
            return Key(12, false)
        }

        @JvmStatic
        fun toProductDetails(skuDetailsList: List<ProductDetailsData>): ArrayList<ProductOffer>? = skuDetailsList.mapTo(ArrayList<ProductOffer>()) { sku: ProductDetailsData ->
            val i = sku.productId
            // A type string that matches no entry is treated as NON_CONSUMABLE.
            val i2 = ProductType.entries.find { it.googlePlayId == sku.productType } ?: ProductType.NON_CONSUMABLE
            when (i2) {
                ProductType.NON_CONSUMABLE, ProductType.CONSUMABLE -> {
                    // One-time products take their formatted price, micros amount and currency
                    // from the single one-time offer, while subscriptions keep their whole offer
                    // list.
                    val offer = sku.oneTimeOffer()
                    OneTimeProductOffer(i, i2, sku, offer.formattedPrice, offer.priceAmountMicros, offer.priceCurrencyCode)
                }
                ProductType.SUBSCRIPTION -> {
                    SubscriptionProductOffer(i, i2, sku, sku.subscriptionOffers)
                }
                else -> {
                    ExhaustiveHelper.noBranchMatched()
                    // This return exits toProductDetails entirely, so the caller gets null rather
                    // than a partial list.
                    return null
                }
            }
        }
    }
}
