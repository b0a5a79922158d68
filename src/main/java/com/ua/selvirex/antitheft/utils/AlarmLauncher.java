/*
 * Posts the disconnect alarm as one notification when the settings ask for it; sound and vibration
 * are added only if their own switches are on. Before it raises the music stream to the alarm
 * volume, it records the current level in the delete intent, so DismissNotificationReceiver can
 * restore that level when the notification is cleared.
 */
package com.ua.selvirex.antitheft.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.models.Settings;
import com.ua.selvirex.antitheft.receiver.DismissNotificationReceiver;

/**
 * The watch's disconnect alarm as notification 122: the ringtone on the music stream at the watch
 * volume and the vibration of the settings. Dismissing it gives the music stream its volume back.
 */
public final class AlarmLauncher {
    public static final int NOTIFICATION_ID = 122;
    private static final String CHANNEL_ID = "disconnect_alarm";

    private AlarmLauncher() {
    }

    public static void startAlarm(Context context, Settings settings) {
        // With the notification switched off, nothing is changed, not even the volume.
        if (!settings.isShowDisconnectNotificationWatch()) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel. Calling this on every alarm is allowed,
            // since creating a channel that already exists makes no second one.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.phone_disconnected), NotificationManager.IMPORTANCE_HIGH));
        }
        // Read before the volume change below, so the dismiss intent carries the level from before
        // the alarm.
        int defaultVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // PRIORITY_MAX applies before API 26 and the channel's high importance from API 26 on;
        // auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.baseline_phone_android_24)
                .setContentTitle(context.getString(R.string.phone_disconnected))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setDeleteIntent(DismissNotificationReceiver.createDismissIntent(context, NOTIFICATION_ID, defaultVolume));
        if (settings.isRingtoneDisconnectOnWatch()) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, settings.getRingtoneDisconnectVolumeWatch(), 0);
            // The default ringtone plays on the music stream, whose level was just set to the
            // watch alarm volume.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), AudioManager.STREAM_MUSIC);
        }
        if (settings.isVibrationDisconnectOnWatch()) {
            long pulse = settings.getVibrationDisconnectIntensityWatch();
            // The pattern lists off and on times in ms. For a pulse of 200 the device waits 0,
            // buzzes 200, pauses 30, buzzes 200, pauses 30 and buzzes 200, which is 660 ms in all.
            builder.setVibrate(new long[]{0, pulse, 30, pulse, 30, pulse});
        }
        // Posting under a fixed id replaces an alarm that is still shown instead of stacking a
        // second one.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
