// The upgrade and watch setup screens in their plainest working form; their own composables are
// in no file. MainActivity opens the upgrade screen by its deep link (DeepLinks.upgradeScreenUri, the one the watch's
// /open_upgrade_screen sends); WatchSetupRoute is the watch setup screen's route, opened from the Settings tab.
package unnamed

import android.app.Activity
import android.widget.Toast
import com.ua.selvirex.antitheft.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Both screens draw through the given Composer and reach their managers through Koin's global
 * context, so Koin must be started before either is drawn; each get throws when no matching
 * definition exists.
 */
object UpgradeScreens {

    /**
     * PurchaseManager's products, each with its price once the store gives it; a click starts the store's purchase flow.
     * A verified purchase, or one the store already holds (its restore), makes the user paid.
     */
    @JvmStatic
    fun upgrade(composer: Composer) {
        val context = composer.context
        val manager = remember(composer) { GlobalContext.get().get<PurchaseManager>(PurchaseManager::class, null, null) }
        val session = remember(composer) { GlobalContext.get().get<UserSessionManager>(UserSessionManager::class, null, null) }
        // Starts empty, so until the store answers, every product row shows its label without a
        // price.
        val offers = remember(composer) { SnapshotMutableState(emptyList<ProductOffer?>()) }
        // Runs inside the effect's coroutine in a fixed order: the listener is registered, then
        // the prices load, then any purchase the store already holds marks the user paid.
        val load: suspend CoroutineScope.() -> Unit = {
            val scope = this
            manager.addListener(object : PurchaseListener {
                override fun onBillingReady() {}
                // onPurchase is not suspending, so setPaidUser, which is, runs in a coroutine
                // launched on the effect's scope; the result itself is not inspected.
                override fun onPurchase(result: Key) {
                    scope.launch { session.setPaidUser(true) }
                }
                // A cancel gets its own message, while purchase and consume failures share one.
                override fun onPurchaseCanceled() = toast(R.string.billing_purchase_canceled)
                override fun onPurchaseError() = toast(R.string.billing_purchase_failed)
                override fun onConsumeFailed() = toast(R.string.billing_purchase_failed)
                fun toast(message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            })
            offers.value = manager.fetchProductDetails(PurchaseManager.subscriptionProducts)
            if (!manager.fetchProductTypes(PurchaseManager.subscriptionProducts).isNullOrEmpty()) session.setPaidUser(true)
        }
        // The listener and fetches run in this effect, not in the drawing code below, with manager
        // passed alongside the block.
        Effects.launched(load, composer, manager)
        text(composer, context.getString(R.string.upgrade), null)
        // The state holder is read untyped, hence the unchecked cast back to the list it was
        // filled with.
        @Suppress("UNCHECKED_CAST")
        val offered = offers.value as List<ProductOffer?>
        // Rows follow the order of subscriptionProducts.
        for (product in PurchaseManager.subscriptionProducts) {
            // The old-user yearly product is listed only for users the manager reports as eligible
            // for its trial.
            if (product == PurchaseManager.oldUserYearSubscription && !manager.isOldUserTrialEligible(product)) continue
            // Offers are matched by productId against the product's label, and no match leaves the
            // price null.
            val offer = offered.find { it?.productId == product.label }
            // A one-time product shows its own price, and a subscription shows the last pricing
            // phase of its first offer, so one with a free-trial phase followed by a paid phase
            // shows the paid price.
            val price = (offer as? OneTimeProductOffer)?.formattedPrice
                ?: ((offer as? SubscriptionProductOffer)?.offers?.firstOrNull()?.pricingPhases?.phaseList?.lastOrNull() as? PricingPhase)?.formattedPrice
            // listOfNotNull drops a missing price, giving "label  price" or the label alone.
            text(composer, listOfNotNull(product.label, price).joinToString("  ")) {
                // composer.context must be an Activity here, or the cast throws when the row is
                // clicked.
                manager.billingClient.launchBillingFlow(context as Activity, product.label as String)
            }
        }
    }

    /** Whether a connected watch has the app (WearHostViewModel's state), with the entry that opens its store page there. */
    @JvmStatic
    fun watchSetup(composer: Composer) {
        val context = composer.context
        val viewModel = remember(composer) { GlobalContext.get().get<WearHostViewModel>(WearHostViewModel::class, null, null) }
        val state = Effects.collect(viewModel.currentState, null, composer).value
        // Collects for as long as the effect runs, and each event is cast to InstallResult, so
        // another event type would throw.
        val opened: suspend CoroutineScope.() -> Unit = {
            viewModel.events.collect { event ->
                val opened = (event as InstallResult).opened
                Toast.makeText(context, if (opened) R.string.play_store_request_to_wear_success else R.string.play_store_request_to_wear_fail, Toast.LENGTH_SHORT).show()
            }
        }
        Effects.launched(opened, composer, viewModel)
        text(composer, context.getString(R.string.watch_setup), null)
        // Any state that is not a WatchNodesState, including the initial null from collect, shows
        // the title alone.
        if (state !is WatchNodesState) return
        val connected = state.connected
        // Null means no watch is reachable; an empty list is not null and, with no app found,
        // reaches the loop below and draws no rows.
        if (connected == null) {
            text(composer, context.getString(R.string.no_watch_connected), null)
        } else if (state.appInstalled) {
            text(composer, context.getString(R.string.wear_app_installed), null)
        } else {
            for (node in connected) {
                // A click asks the view model to install on that node, and the outcome returns
                // through events and shows as the toast above.
                text(composer, context.getString(R.string.install_wear_app) + ": " + node.displayName) { viewModel.handleAction(InstallAction(node.id)) }
            }
        }
    }

    /** A text, clickable when given a click. */
    private fun text(composer: Composer, text: String, onClick: (() -> Unit)?) =
        TextComponents.text(text, if (onClick == null) ModifierHolder.Default else Modifiers.clickable(ModifierHolder.Default, onClick), composer, 0)
}
