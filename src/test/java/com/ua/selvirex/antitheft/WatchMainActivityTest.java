/*
 * Robolectric tests of the watch MainActivity talking to the phone through WearNetwork: deliver
 * feeds it messages from the node "phone", and lastPath reads back the path of the last message it
 * sent. The first test follows the start request, the settings reply and the find-phone button;
 * the second delivers a failure reply from another thread.
 */
package com.ua.selvirex.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.wearable.WearNetwork;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import com.ua.selvirex.antitheft.utils.WearClient;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchMainActivityTest {

    /**
     * Idling first lets the messages the activity posted be sent; if nothing was sent, get(-1)
     * throws.
     */
    private static String lastPath() {
        shadowOf(Looper.getMainLooper()).idle();
        List<WearNetwork.SentMessage> sent = WearNetwork.getSentMessages();
        return sent.get(sent.size() - 1).path;
    }

    @Test
    public void thePanelStartsThePhoneAppTakesItsSettingsAndAsksItToRing() {
        // WearNetwork is static, so each test resets it before connecting its own node.
        WearNetwork.reset();
        WearNetwork.connect(new WearNetwork.SimpleNode("phone", "Phone", true), WearClient.PHONE_APP_CAPABILITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("/start_app phone", lastPath());
        assertEquals("v.9.7.5", ((TextView) activity.findViewById(R.id.versionTextView)).getText().toString());
        // The pager stays hidden until the phone's reply arrives.
        assertFalse(activity.findViewById(R.id.viewPager).isShown());

        Settings fromPhone = new Settings();
        fromPhone.setTurnOn(false);
        // The payload is the phone's settings as JSON bytes, and after it the shared
        // SettingsManager holds turnOn false.
        WearNetwork.deliver("phone", "/start_app_success", JsonConverter.getInstance().toJson(fromPhone).getBytes());
        assertFalse(SettingsManager.getInstance().getSettings().getTurnOn());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentLayout).getVisibility());

        activity.findViewById(R.id.findPhoneButton).performClick();
        assertEquals("/find_phone", lastPath());
    }

    @Test
    public void aReplyOnPlayServicesThreadShowsOnThePanel() throws Exception {
        WearNetwork.reset();
        WearNetwork.connect(new WearNetwork.SimpleNode("phone", "Phone", true), WearClient.PHONE_APP_CAPABILITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The thread is joined so delivery has finished; idle then runs whatever it posted to the
        // main thread, where the view changes.
        Thread listenerThread = new Thread(() -> WearNetwork.deliver("phone", "/start_app_fail", null));
        listenerThread.start();
        listenerThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deviceNotConnectedTextView).getVisibility());
    }
}
