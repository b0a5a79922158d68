/*
 * Checks that a Bluetooth ACL disconnect delivered to ConnectionReceiver schedules an alarm
 * through AlarmManager when the app is turned on, and schedules nothing when it is off.
 */
package com.ua.selvirex.antitheft.wakeful;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    /**
     * Saves the on/off flag before delivering the broadcast, since the receiver acts on the stored
     * settings when it runs. The receiver is called directly, without being registered.
     */
    private void disconnect(boolean turnOn) {
        Settings settings = SettingsManager.getInstance().getSettings();
        settings.setTurnOn(turnOn);
        SettingsManager.getInstance().saveSettings(settings);
        new ConnectionReceiver().onReceive(context, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
    }

    @Test
    public void aDisconnectSchedulesTheKeepAwakeAlarm() {
        disconnect(true);
        // The test checks only that some alarm is scheduled next, not its time or target.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void nothingIsScheduledWhileTheAppIsTurnedOff() {
        disconnect(false);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
