/*
 * Tests PurchaseManager against the billing client it holds and against the main activity's
 * upgrade screen. It covers when the old-user yearly plan is offered by install age, the refusal
 * of a purchase the store did not sign, and the acknowledgement of an owned one on restore. It
 * also covers the upgrade deep link's product list, a canceled buy, and premium unlocking from a
 * held purchase. Purchases enter through billingClient.deliverPurchase as a JSON record plus
 * signature. Outcomes are read from listener callbacks, acknowledged tokens, analytics events,
 * toasts and the premium flag in PreferencesRepository.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.selvirex.antitheft.screens.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = PurchaseManager(app)

    /**
     * Moves the package's firstInstallTime back by whole days, e.g. 59 days is 59 * 86400000 ms
     * before now.
     */
    private fun installedDaysAgo(days: Long) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - days * 24 * 60 * 60 * 1000
    }

    @Test
    fun theYearlyPlanForOldUsersIsOfferedOnlyAfterSixtyDays() {
        // 59 and 61 days fall on either side of the sixty-day limit; the check is per product, and
        // the one-year plan is refused even at 61 days.
        installedDaysAgo(59)
        assertFalse(manager.isOldUserTrialEligible(PurchaseManager.oldUserYearSubscription))
        installedDaysAgo(61)
        assertTrue(manager.isOldUserTrialEligible(PurchaseManager.oldUserYearSubscription))
        assertFalse(manager.isOldUserTrialEligible(PurchaseManager.oneYearSubscription))
    }

    @Test
    fun aPurchaseNotSignedByTheStoreIsRefusedAndARestoreAcknowledgesAnOwnedOne() {
        val bought = arrayListOf<Key>()
        manager.addListener(object : PurchaseListener {
            override fun onBillingReady() {}
            override fun onPurchase(result: Key) { bought.add(result) }
            override fun onPurchaseCanceled() {}
            override fun onPurchaseError() {}
            override fun onConsumeFailed() {}
        })
        // acknowledged is false, so a later restore has to acknowledge this token.
        val json = """{"orderId":"GPA.1","productId":"find_my_phone_one_month_subs","purchaseState":0,"purchaseToken":"tok","acknowledged":false}"""
        manager.billingClient.deliverPurchase(PurchaseRecord(json, "c2lnbmF0dXJl"))
        // The refused delivery reaches no onPurchase callback and acknowledges nothing.
        assertTrue(bought.isEmpty())
        assertTrue(manager.billingClient.acknowledgedTokens.isEmpty())

        // Restoring the subscription products finds the owned purchase, acknowledges its token and
        // logs a successful buy event for its product.
        val restored = runBlocking { manager.fetchProductTypes(PurchaseManager.subscriptionProducts) }
        assertEquals(1, restored!!.size)
        assertEquals(listOf("tok"), manager.billingClient.acknowledgedTokens)
        // last picks the most recent event of that name, so earlier events of the same name do not
        // affect the check.
        val event = FirebaseAnalytics.getInstance(app).events.last { it.name == "buy_product_event" }
        assertTrue(event.params.getBoolean("is_success"))
        assertEquals("find_my_phone_one_month_subs", event.params.getString("product_id"))
    }

    @Test
    fun theUpgradeDeepLinkShowsTheProductsAndABuyWhileUnpaidLeavesPremiumLocked() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getIntent(app, DeepLinks.upgradeScreenUri)).setup().get()
        shown<TextView>(activity) { it.text == "Upgrade" }
        shown<TextView>(activity) { it.text == "full_version" }
        // Clicking a product starts a buy that ends canceled here, shown as a toast once the
        // looper is idled, and premium stays off.
        shown<TextView>(activity) { it.text == "find_my_phone_one_month_subs" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The purchase was canceled", ShadowToast.getTextOfLatestToast())
        assertFalse(runBlocking { GlobalContext.get().get<PreferencesRepository>().premiumFlow().first() })
    }

    @Test
    fun aPurchaseTheStoreHoldsUnlocksPremiumWhenTheUpgradeScreenOpens() {
        val koin = GlobalContext.get()
        val json = """{"orderId":"GPA.2","productId":"full_version","purchaseState":0,"purchaseToken":"tok2"}"""
        // The purchase is delivered before the upgrade screen exists, and premium is still off
        // until that screen opens.
        koin.get<PurchaseManager>().billingClient.deliverPurchase(PurchaseRecord(json, "c2lnbmF0dXJl"))
        val preferences = koin.get<PreferencesRepository>()
        assertFalse(runBlocking { preferences.premiumFlow().first() })

        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getIntent(app, DeepLinks.upgradeScreenUri)).setup().get()
        shown<TextView>(activity) { it.text == "full_version" }
        // Polls the premium flag for up to 10 s, idling the looper every 20 ms, because the unlock
        // happens asynchronously after the screen opens.
        val deadline = System.currentTimeMillis() + 10_000
        while (!runBlocking { preferences.premiumFlow().first() } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(runBlocking { preferences.premiumFlow().first() })
    }
}
