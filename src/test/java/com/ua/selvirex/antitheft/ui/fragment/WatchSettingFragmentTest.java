/*
 * Hosts the watch settings fragment the same way as the phone one. It checks that switching off
 * vibration on disconnect saves the setting and sends the updated Settings as JSON on
 * /send_settings. Because the first sent message is the one read, nothing may reach the watch
 * before the click.
 */
package com.ua.selvirex.antitheft.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import com.google.android.gms.wearable.WearNetwork;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchSettingFragmentTest {

    @Test
    public void turningOffTheWatchVibrationIsStoredAndSentToTheWatch() {
        WearNetwork.reset();
        WearNetwork.connect(new WearNetwork.SimpleNode("watch", "Watch", true));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppCompatTheme);
        WatchSettingFragment fragment = new WatchSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // A single click turns the setting off, so it must start out on in the stored settings.
        fragment.vibrationDisconnectSwitch.performClick();
        // Idling the main looper runs the work the click posted, including the send, before the
        // checks read the results.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SettingsManager.getInstance().getSettings().isVibrationDisconnectOnWatch());
        List<WearNetwork.SentMessage> sent = WearNetwork.getSentMessages();
        assertEquals("/send_settings", sent.get(0).path);
        assertFalse(JsonConverter.getInstance().fromJson(new String(sent.get(0).data), Settings.class).isVibrationDisconnectOnWatch());
    }
}
