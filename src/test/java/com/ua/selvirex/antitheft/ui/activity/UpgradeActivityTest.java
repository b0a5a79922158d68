package com.ua.selvirex.antitheft.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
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

    private UpgradeActivity check() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(UpgradeActivity.class, UpgradeActivity.Companion.createIntent(context, true)).setup().get();
    }

    @Test
    public void theCheckFindsNoFullVersionUntilItIsBought() {
        UpgradeActivity unpaid = check();
        assertTrue(unpaid.isFinishing());
        assertFalse(SettingsManager.getInstance().isPremium());

        BillingClient.recordPurchase(new Purchase("full_version"));
        UpgradeActivity activity = check();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.successLayout).getVisibility());
        assertTrue(SettingsManager.getInstance().isPremium());
    }
}
