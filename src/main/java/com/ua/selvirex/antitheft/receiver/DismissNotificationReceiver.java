package com.ua.selvirex.antitheft.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Turns off the music-stream override set while a notification was shown, when that notification's
 * dismiss intent fires.
 */
public class DismissNotificationReceiver extends BroadcastReceiver {

    private static final String DISMISS_NOTIFICATION_ACTION = "dismiss_notification_action";
    private static final String NOTIFICATION_ID = "notification_id";
    private static final String DEFAULT_VOLUME = "default_volume";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DISMISS_NOTIFICATION_ACTION.equals(action)) {
            int notificationId = intent.getExtras().getInt(NOTIFICATION_ID);
            int defaultVolume = intent.getExtras().getInt(DEFAULT_VOLUME);
            // Only notification id 122 restores the volume. It is the same id the phone service
            // cancels, and other ids are ignored.
            if (notificationId == 122) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defaultVolume, 0);
            }
        }
    }

    public static PendingIntent createDismissIntent(Context context, int notificationId, int defaultVolume) {
        Intent dismissIntent = new Intent(context, DismissNotificationReceiver.class);
        dismissIntent.setAction(DISMISS_NOTIFICATION_ACTION);
        dismissIntent.putExtra(NOTIFICATION_ID, notificationId);
        dismissIntent.putExtra(DEFAULT_VOLUME, defaultVolume);

        // The notification id doubles as the request code, so each id gets its own PendingIntent.
        // Without FLAG_UPDATE_CURRENT, a later call for the same id returns the existing one with
        // its first extras; FLAG_IMMUTABLE is required from API 31.
        return PendingIntent.getBroadcast(context.getApplicationContext(), notificationId, dismissIntent, PendingIntent.FLAG_IMMUTABLE);
    }

}
