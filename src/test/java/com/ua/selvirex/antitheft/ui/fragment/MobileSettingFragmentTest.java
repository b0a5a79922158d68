/*
 * Hosts the phone settings fragment in a bare FragmentActivity and checks that toggling
 * disconnect-by-Wi-Fi both saves the setting and sends the whole Settings object as JSON to a
 * connected watch. It then feeds the fragment an OK result that carries no ringtone and checks
 * that the stored ringtone stays as it was.
 */
package com.ua.selvirex.antitheft.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
public class MobileSettingFragmentTest {

    @Test
    public void disconnectByWifiIsStoredAndSentToTheWatch() {
        // Resetting first clears nodes and messages left in the shared WearNetwork; connecting one
        // node then gives the fragment a watch to send to.
        WearNetwork.reset();
        WearNetwork.connect(new WearNetwork.SimpleNode("watch", "Watch", true));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppCompatTheme);
        MobileSettingFragment fragment = new MobileSettingFragment();
        // commitNow attaches the fragment synchronously, so its switch field is set before the
        // click. The AppCompat theme is applied before this, so the fragment's views are inflated
        // under it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.disconnectByWifiSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SettingsManager.getInstance().getSettings().isDisconnectByWifiOn());
        List<WearNetwork.SentMessage> sent = WearNetwork.getSentMessages();
        // The last message is read, because only the send that follows the click matters here.
        assertEquals("/send_settings", sent.get(sent.size() - 1).path);
        assertTrue(JsonConverter.getInstance().fromJson(new String(sent.get(sent.size() - 1).data), Settings.class).isDisconnectByWifiOn());

        // A picker that answers OK with no ringtone leaves the stored one.
        String ringtone = SettingsManager.getInstance().getSettings().getRingtoneUri();
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(ringtone, SettingsManager.getInstance().getSettings().getRingtoneUri());
    }
}
