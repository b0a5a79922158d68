/*
 * Checks for and sells the full version through in-app billing, in one of two modes chosen by the
 * CHECK_ONLY extra. Check-only mode silently queries past purchases and closes, while upgrade mode
 * shows a button that starts the purchase flow. Control runs from listener registration to
 * onSetupFinished, then to queryPurchases and onPurchasesQueried, which decides between success,
 * closing, launching the flow or showing the upgrade layout. The model's checkOnly and
 * purchaseRequested flags carry that decision across the asynchronous callbacks. Outcomes are
 * recorded as preference flags.
 */
package com.ua.selvirex.antitheft.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.ua.selvirex.antitheft.ActivityUpgradeBinding
import com.ua.selvirex.antitheft.BillingActivity
import com.ua.selvirex.antitheft.BillingManager
import com.ua.selvirex.antitheft.DataBindingUtil
import com.ua.selvirex.antitheft.DimensUtils
import com.ua.selvirex.antitheft.Purchase
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.ToastUtils
import com.ua.selvirex.antitheft.UpgradeViewModel
import com.ua.selvirex.antitheft.ViewModelProviders

class UpgradeActivity : BillingActivity(), BillingManager.BillingListener {

    val model by lazy { ViewModelProviders.of(this).get(UpgradeViewModel::class.java) }
    val binding by lazy { DataBindingUtil.setContentView<ActivityUpgradeBinding>(this, R.layout.activity_upgrade) }

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let { model.checkOnly = it.getBoolean(CHECK_ONLY) }

        binding.activity = this
        binding.model = model

        // The only result this activity sets; ownership of the full version is stored in
        // preferences by onPurchasesQueried.
        setResult(Activity.RESULT_CANCELED)

        // Fit the main layout into the screen width, keeping a margin on each side
        val mainLayoutWidthInPx = DimensUtils.dpToPx(MAIN_LAYOUT_WIDTH_IN_DP)
        val paddingInPx = DimensUtils.dpToPx(PADDING_IN_DP)
        val display = windowManager.defaultDisplay
        // Caps the width at the design width. For example, if dpToPx gives 30 px of padding and a
        // 1140 px layout, a 1080 px screen yields 1080 - 60 = 1020, which is below 1140, so 1020
        // is used.
        val totalWidthInPx = if (display.width - paddingInPx * 2 > mainLayoutWidthInPx) {
            mainLayoutWidthInPx
        } else {
            display.width - paddingInPx * 2
        }

        findViewById<View>(R.id.mainLayout)!!.apply {
            layoutParams.width = totalWidthInPx
        }

        // Check-only mode needs the network. Registering as a listener leads to onSetupFinished,
        // which queries purchases; without a connection, a toast is shown and the activity closes
        // at once.
        if (model.checkOnly) {
            if (ToastUtils.isNetworkAvailable(this)) {
                setLayoutVisibility(checkStatus = true, upgrade = false, success = false)
                model.billingManager.addListener(this)
            } else {
                ToastUtils.showToast(this, R.string.no_internet_connection)
                finish()
            }
        } else {
            setLayoutVisibility(checkStatus = false, upgrade = true, success = false)
        }
    }

    private fun setLayoutVisibility(checkStatus: Boolean, upgrade: Boolean, success: Boolean) {
        binding.checkStatusLayout.visibility = if (checkStatus) View.VISIBLE else View.GONE
        binding.upgradeLayout.visibility = if (upgrade) View.VISIBLE else View.GONE
        binding.successLayout.visibility = if (success) View.VISIBLE else View.GONE
    }

    private fun showError(error: String) {
        if (!TextUtils.isEmpty(error)) {
            binding.upgradeErrorText.text = error
            binding.upgradeErrorText.visibility = View.VISIBLE
        } else {
            binding.upgradeErrorText.visibility = View.GONE
        }
    }

    /** The upgrade button's click: the purchase is requested, and the purchases queried then start its flow. */
    fun onUpgradeButtonClick() {
        // The flag tells onPurchasesQueried to launch the purchase flow instead of just showing
        // the layout. The button stays disabled until a billing callback re-enables it, which
        // blocks double taps.
        model.purchaseRequested = true
        binding.upgradeButton.isEnabled = false
        // If already registered, setup has presumably run, so purchases are queried at once;
        // otherwise the query waits for onSetupFinished.
        if (this in model.billingManager.listener) queryPurchases() else model.billingManager.addListener(this)
    }

    private fun queryPurchases() {

        val billingManager = model.billingManager

        val billingClient = billingManager.billingClient

        // This synchronous query reads the purchases the billing client already knows. Response
        // code 0 is the billing library's OK.
        val purchaseResult = billingClient.queryPurchases(SKU_TYPE_INAPP)
        val resultCode = purchaseResult.responseCode
        val purchases = purchaseResult.purchasesList

        // A failed query or a null list is passed on as an empty list, so it is treated the same
        // as owning nothing. Every registered listener is notified, not only this activity.
        if (resultCode == 0 && purchases != null) {
            for (listener in billingManager.listener) {
                listener.onPurchasesQueried(purchases)
            }
        } else {
            for (listener in billingManager.listener) {
                listener.onPurchasesQueried(emptyList())
            }
        }
    }

    override fun onPurchasesQueried(purchases: List<Purchase>) {

        // Marked as checked even when the query failed and the list is empty.
        model.preferenceManager.putBoolean(model.preferenceManager.isFullVersionCheckedKey, true)

        // Only a purchase with the full-version SKU counts; other SKUs are ignored.
        val validPurchases = purchases.filter { it.sku == SKU_FULL_VERSION }
        if (validPurchases.isNotEmpty()) {
            model.preferenceManager.putBoolean(model.preferenceManager.isFullVersionKey, true)
            setLayoutVisibility(checkStatus = false, upgrade = false, success = true)
            finishDelayed()
            return
        }
        // The order matters: ownership wins first, then check-only closes with nothing granted,
        // and only then is a requested purchase launched.
        if (model.checkOnly) {
            finish()
            return
        }
        if (model.purchaseRequested) {
            // Cleared before launching, so later queries from the purchase callbacks show the
            // layout instead of relaunching the flow.
            model.purchaseRequested = false
            binding.upgradeButton.isEnabled = true
            model.billingManager.launchPurchaseFlow(this, SKU_FULL_VERSION, SKU_TYPE_INAPP)
            return
        }
        setLayoutVisibility(checkStatus = false, upgrade = true, success = false)
    }

    private fun finishDelayed() {
        // The 1.5 s delay keeps the success or error view visible. The isFinishing check skips the
        // call if the activity is already closing.
        handler.postDelayed({ if (!isFinishing) finish() }, 1500)
    }

    override fun onSetupFinished() {
        // Setup can finish after the activity has started closing, for example after the
        // no-network finish; no query is run then.
        if (isFinishing) return
        queryPurchases()
    }

    override fun onSetupFailed(error: Int) {

        // In check-only mode the error replaces the progress spinner on the check layout, and the
        // screen closes after the delay.
        if (model.checkOnly) {
            val s = getString(R.string.billing_setup_failed) + " " + error
            if (!TextUtils.isEmpty(s)) {
                binding.circleProgressBar.visibility = View.GONE
                binding.checkErrorText.text = s
                binding.checkErrorText.visibility = View.VISIBLE
            } else {
                binding.circleProgressBar.visibility = View.VISIBLE
                binding.checkErrorText.visibility = View.GONE
            }
            finishDelayed()
            return
        }

        // In upgrade mode the button is re-enabled so the user can retry, and the error shows
        // under it.
        binding.upgradeButton.isEnabled = true
        val s = getString(R.string.billing_setup_failed) + " " + error
        showError(s)
    }

    override fun onNoInternet() {
        if (!isFinishing) ToastUtils.showToast(this, R.string.no_internet_connection)
    }

    override fun onPurchaseComplete(purchase: Purchase) {

        if (isFinishing) return

        binding.upgradeButton.isEnabled = true
        // Re-querying lets onPurchasesQueried find the new purchase, set the full-version flag and
        // show the success layout.
        queryPurchases()
    }

    override fun onPurchaseCanceled() {

        if (isFinishing) return

        binding.upgradeButton.isEnabled = true
        val s = getString(R.string.billing_purchase_canceled)
        showError(s)
    }

    override fun onPurchaseFailed() {

        if (isFinishing) return

        binding.upgradeButton.isEnabled = true
        val s = getString(R.string.billing_purchase_failed)
        showError(s)
        // purchaseRequested is already false, so this query only shows the upgrade layout again,
        // or success if the item turns out to be owned.
        queryPurchases()
    }

    companion object {

        private const val CHECK_ONLY = "check_only"
        private const val SKU_FULL_VERSION = "full_version"
        private const val SKU_TYPE_INAPP = "inapp"
        private const val MAIN_LAYOUT_WIDTH_IN_DP = 380
        private const val PADDING_IN_DP = 10

        @JvmStatic
        fun createIntent(context: Context, checkOnly: Boolean): Intent {
            val intent = Intent(context, UpgradeActivity::class.java)
            intent.putExtra(CHECK_ONLY, checkOnly)
            return intent
        }
    }
}
