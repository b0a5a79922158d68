/*
 * Checks the watch-side connection service. A "/send_settings" message from node "phone" carries a
 * Settings object as JSON with disconnect vibration off. SettingsManager's singleton must then
 * hold that value. After that, losing the "phone" peer must start AlertActivity.
 */
package com.ua.selvirex.antitheft.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.google.android.gms.wearable.WearNetwork;
import com.ua.selvirex.antitheft.AlertActivity;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneConnectionServiceTest {

    @Test
    public void theWatchStoresThePhoneSettingsAndAlertsWhenThePhoneGoes() {
        PhoneConnectionService service = Robolectric.buildService(PhoneConnectionService.class).create().get();
        Settings fromPhone = new Settings();
        fromPhone.setVibrationDisconnectOnWatch(false);
        // The payload is the JSON text's bytes, the same format the watch reads back through
        // JsonConverter.
        service.onMessageReceived(new WearNetwork.Event("phone", "/send_settings",
                JsonConverter.getInstance().toJson(fromPhone).getBytes(), 1));
        assertFalse(SettingsManager.getInstance().getSettings().isVibrationDisconnectOnWatch());

        // The peer's id matches the node the settings came from.
        service.onPeerDisconnected(new WearNetwork.SimpleNode("phone", "Phone", true));

        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AlertActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
