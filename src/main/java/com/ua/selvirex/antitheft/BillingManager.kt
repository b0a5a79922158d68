/*
 * Reports billing events to a list of listeners. addListener answers the new listener at once with
 * setup finished or no internet, judged only by network availability. launchPurchaseFlow maps the
 * client's response code to complete, canceled or failed and tells every registered listener.
 * Nothing here removes a listener.
 */
package com.ua.selvirex.antitheft

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient

/** The v2 billing: the billing client, its listeners (each is told once it is set up) and the purchase flow. */
class BillingManager(private val context: Context) {

    interface BillingListener {
        fun onSetupFinished()
        fun onSetupFailed(error: Int)
        fun onNoInternet()
        fun onPurchasesQueried(purchases: List<Purchase>)
        fun onPurchaseComplete(purchase: Purchase)
        fun onPurchaseCanceled()
        fun onPurchaseFailed()
    }

    val billingClient = BillingClient()
    val listener = mutableListOf<BillingListener>()

    fun addListener(billingListener: BillingListener) {
        listener.add(billingListener)
        if (ToastUtils.isNetworkAvailable(context)) billingListener.onSetupFinished() else billingListener.onNoInternet()
    }

    fun launchPurchaseFlow(activity: Activity, sku: String, skuType: String) {
        val responseCode = billingClient.launchBillingFlow(sku, skuType)
        // The loop runs over a copy, so a listener that adds another listener during its callback
        // doesn't disturb the iteration.
        for (billingListener in listener.toList()) {
            when (responseCode) {
                // The Purchase is built from the SKU alone.
                BillingClient.OK -> billingListener.onPurchaseComplete(Purchase(sku))
                BillingClient.USER_CANCELED -> billingListener.onPurchaseCanceled()
                else -> billingListener.onPurchaseFailed()
            }
        }
    }
}
