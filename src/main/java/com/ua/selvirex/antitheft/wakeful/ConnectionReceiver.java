/*
 * Listens for connectivity changes and Bluetooth ACL disconnects and, when the protection setting
 * is on, restarts WakefulReceiver's one-shot wake alarm so that it fires 2 seconds later. Every
 * broadcast is logged with its action and the current connection status, even when it triggers
 * nothing.
 */
package com.ua.selvirex.antitheft.wakeful;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.models.Settings;
import com.ua.selvirex.antitheft.utils.Logger;
import com.ua.selvirex.antitheft.utils.NetworkStatus;

public class ConnectionReceiver extends BroadcastReceiver {

    private static final String logTag = ConnectionReceiver.class.getSimpleName();

    /**
     * Taken from the shared SettingsManager when the receiver is constructed.
     */
    private SettingsManager settingsProvider = SettingsManager.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int status = NetworkStatus.getConnectionStatus(context);

        Logger.info(logTag, "onReceive. action: " + action + " status: " + status);

        // Check if the network connectivity changed or a Bluetooth device disconnected
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) ||
                action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            rescheduleAlarm(context);
        }
    }

    private void rescheduleAlarm(Context context) {
        Settings settings = settingsProvider.getSettings();
        if (settings.getTurnOn()) {
            // Cancelling before scheduling means that a burst of broadcasts leaves a single alarm,
            // due 2000 ms after the last one.
            WakefulReceiver.cancelAlarm(context);
            WakefulReceiver.scheduleAlarm(context, 2000);
        }
    }
}
