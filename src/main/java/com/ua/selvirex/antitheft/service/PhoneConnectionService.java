/*
 * Listens for Wear peers coming and going and for their messages, and raises the anti-theft alert
 * when a peer drops. When a peer connects, its node is registered in the shared WearClient and the
 * peer is asked for its settings. A reply on "/get_settings/success" or "/send_settings" has its
 * language applied and is stored in SettingsManager. When a peer disconnects, it is removed from
 * the client, and handleDisconnect decides from the stored settings whether to wake the screen and
 * alert. A "/text_disconnect_alert" message starts the same alert directly, using the settings
 * carried in the message.
 */
package com.ua.selvirex.antitheft.service;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;
import com.ua.selvirex.antitheft.AlertActivity;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.json.JsonConverter;
import com.ua.selvirex.antitheft.managers.SettingsManager;
import com.ua.selvirex.antitheft.utils.AlarmLauncher;
import com.ua.selvirex.antitheft.utils.AppLog;
import com.ua.selvirex.antitheft.utils.AppUtils;
import com.ua.selvirex.antitheft.utils.ToastHelper;
import com.ua.selvirex.antitheft.utils.WakeLockHolder;
import com.ua.selvirex.antitheft.utils.WearClient;
import com.ua.selvirex.antitheft.models.Settings;

import java.util.Scanner;

public class PhoneConnectionService extends WearableListenerService {

    private static final String TAG = PhoneConnectionService.class.getSimpleName();
    private SettingsManager settingsStore;
    private WearClient connection;
    private WakeLockHolder wakeLock;

    public PhoneConnectionService() {
        connection = WearClient.getInstance();
        settingsStore = SettingsManager.getInstance();
        wakeLock = WakeLockHolder.getInstance();
    }

    @Override
    public void onPeerConnected(final Node peer) {
        AppLog.debug(TAG, "onPeerConnected: " + JsonConverter.getInstance().toJson(peer));
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 122 is the id for which DismissNotificationReceiver restores the music volume; a
        // reconnect clears that notification.
        notificationManager.cancel(122);
        connection.addNode(peer);
        requestSettings(peer);
    }

    @Override
    public void onPeerDisconnected(Node peer) {
        AppLog.debug(TAG, "onPeerDisconnected: " + JsonConverter.getInstance().toJson(peer));
        // The stored node is read before removeNode drops it, because handleDisconnect prefers its
        // isNearby value over that of the peer passed in.
        final Node disconnectedNode = connection.getNode(peer.getId());
        connection.removeNode(peer.getId());
        AppLog.debug(TAG, "onPeerDisconnected. disconnectedNode: " + JsonConverter.getInstance().toJson(disconnectedNode));
        clearConnectionListener();
        handleDisconnect(this, peer, disconnectedNode);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Scanner splits on whitespace and only the first token is used, so a path such as
        // "/send_settings abc" still matches "/send_settings".
        Scanner s = new Scanner(messageEvent.getPath());
        String path = s.next();
        String jsonSettings;
        Settings settings;
        switch (path) {
            case "/text_disconnect_alert":
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(122);

                // The bytes are decoded with the platform default charset before being parsed as
                // JSON.
                jsonSettings = new String(messageEvent.getData());
                settings = JsonConverter.getInstance().fromJson(jsonSettings, Settings.class);

                // The message carries its own settings, so the choice between the alert screen and
                // the alarm follows the sender's settings, not the stored ones.
                if (settings.isShowAlarmDisconnectScreenWatch()){
                    startActivity(AlertActivity.createIntent(this));
                }else {
                    AlarmLauncher.startAlarm(this, settings);
                }
                break;
            case "/get_settings/success":
            case "/send_settings":
                jsonSettings = new String(messageEvent.getData());
                settings = JsonConverter.getInstance().fromJson(jsonSettings, Settings.class);
                // The language is applied before saving; both settings paths share this handling.
                AppUtils.setLanguage(this, settings.getLanguage());
                settingsStore.saveSettings(settings);
                break;
        }
    }

    public void requestSettings(final Node connectedNode) {
        // The toast and the settings request both wait until the client reports it is connected.
        connection.connect(this, new WearClient.ConnectionCallback(true) {
            @Override
            public void onClientConnected(Bundle connectionHint) {
                showWifiConnectedToast(connectedNode);

                String localNodeId = connection.getLocalNode().getId();
                // The request path is space-separated, so its first token names the request and
                // the second carries this device's node id.
                connection.sendMessage(connectedNode.getId(), "/get_settings " + localNodeId);
            }
        });
    }

    /**
     * Removes the message listener once the client is connected.
     */
    public void clearConnectionListener() {
        connection.connect(this, new WearClient.ConnectionCallback(true) {
            @Override
            public void onClientConnected(Bundle connectionHint) {
                connection.setListener((WearClient.ConnectionListener) null);
            }
        });
    }

    public void showWifiConnectedToast(final Node connectedNode) {
        // The toast appears only for a peer that is not nearby. It is posted to the main looper so
        // it is shown from the main thread, whichever thread the callback runs on.
        if (!connectedNode.isNearby()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.show(getApplicationContext(), R.string.connected_by_wifi);
                }
            });
        }
    }

    /**
     * Nothing happens while protection is off. Otherwise the alert fires if the Wi-Fi disconnect
     * option is on, or if the node counts as nearby: the stored node when one was found, else the
     * peer. For example, with the Wi-Fi option off and a stored node whose isNearby is false, no
     * alert starts, even if the peer reports nearby.
     */
    public void handleDisconnect(Context context, Node node, Node disconnectedNode) {
        Settings settings = settingsStore.getSettings();
        if (settings.getTurnOn()) {
            AppLog.debug(TAG, "settings.isDisconnectByWifiOn() =  " + settings.isDisconnectByWifiOn());
            if (settings.isDisconnectByWifiOn() ||
                    (disconnectedNode != null && disconnectedNode.isNearby()) ||
                    (disconnectedNode == null && node.isNearby())) {
                // ACQUIRE_CAUSES_WAKEUP turns the screen on when the full wake lock is taken.
                // ON_AFTER_RELEASE keeps it lit for a short while after release.
                final int flags = PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE;
                wakeLock.acquire(PhoneConnectionService.this, flags);
                if (settings.isShowAlarmDisconnectScreenWatch()){
                    startActivity(AlertActivity.createIntent(context));
                }else {
                    AlarmLauncher.startAlarm(context, settings);
                }
                // The lock is released as soon as startActivity or startAlarm returns, not when
                // the alert ends.
                wakeLock.release();
            }
        }
    }

}
