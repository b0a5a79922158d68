/*
 * Follows the upgrade screen through three steps: an unpaid check, a purchase attempt that ends
 * canceled, and a check after a recorded purchase. The boolean passed to createIntent picks the
 * mode: true runs the ownership check, and false shows the offer with its upgrade button. Within
 * the one test, the steps share the premium flag in SettingsManager and the purchases recorded on
 * BillingClient. Their order therefore matters: the purchase must be recorded after the first two
 * steps.
 */
package com.ua.selvirex.antitheft.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    /**
     * Opens the screen in checking mode, runs setup, and returns it in whatever state the check
     * left it.
     */
    private UpgradeActivity check() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(UpgradeActivity.class, UpgradeActivity.Companion.createIntent(context, true)).setup().get();
    }

    @Test
    public void theCheckFindsNoFullVersionUntilItIsBought() {
        UpgradeActivity unpaid = check();
        assertTrue(unpaid.isFinishing());
        assertFalse(SettingsManager.getInstance().isPremium());

        // The upgrade button starts the store's purchase flow, which the stand-in ends canceled.
        UpgradeActivity offer = Robolectric.buildActivity(UpgradeActivity.class,
                UpgradeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        offer.findViewById(R.id.upgradeButton).performClick();
        TextView error = offer.findViewById(R.id.upgradeErrorText);
        assertEquals(offer.getString(R.string.billing_purchase_canceled), error.getText().toString());
        // After a canceled purchase the button is enabled again, so the offer can be tried once
        // more.
        assertTrue(offer.findViewById(R.id.upgradeButton).isEnabled());
        assertFalse(SettingsManager.getInstance().isPremium());

        BillingClient.recordPurchase(new Purchase("full_version"));
        UpgradeActivity activity = check();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.successLayout).getVisibility());
        assertTrue(SettingsManager.getInstance().isPremium());
    }
}
