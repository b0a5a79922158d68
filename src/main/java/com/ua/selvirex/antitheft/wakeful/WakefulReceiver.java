/*
 * Schedules and cancels a one-shot RTC wake-up alarm that broadcasts "wake_up_action" back to this
 * receiver. On that broadcast it starts WakefulService while holding a wake lock, and the service
 * releases that lock when it finishes. `scheduleAlarm` and `cancelAlarm` both build their
 * PendingIntent through `createAlarmIntent`, so the alarm they cancel matches the one they set.
 */
package com.ua.selvirex.antitheft.wakeful;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.ua.selvirex.antitheft.utils.Logger;

public class WakefulReceiver extends WakefulBroadcastReceiver {

    private static final String logTag = WakefulReceiver.class.getSimpleName();

    // Schedules a one-shot alarm to wake up this receiver after the given delay in milliseconds
    public static void scheduleAlarm(Context context, int interval) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = createAlarmIntent(context);

        // From API 23, `setExactAndAllowWhileIdle` also fires during Doze. From API 19, plain
        // `set` may be deferred, so `setExact` is used. Before that, `set` is exact. With an
        // interval of 2000, the alarm fires about 2 s of wall-clock time from now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
        }
    }

    // Cancels an existing alarm for this receiver
    public static void cancelAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = createAlarmIntent(context);

        alarmMgr.cancel(pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if ("wake_up_action".equals(action)) {
            Intent startWakefulServiceIntent = new Intent(context, WakefulService.class);
            Logger.debug(logTag, "Starting service @ " + SystemClock.elapsedRealtime());
            // Takes a wake lock that stays held until the service calls `completeWakefulIntent`
            // with this same intent.
            startWakefulService(context, startWakefulServiceIntent);
        }
    }

    // Creates exactly the same intent to identify the exact same PendingIntent instance
    public static PendingIntent createAlarmIntent(Context context) {
        Intent alarmIntent = new Intent(context, WakefulReceiver.class);
        alarmIntent.setAction("wake_up_action");
        // Matching uses the request code together with the intent's component and action, and
        // ignores extras. FLAG_CANCEL_CURRENT drops any earlier PendingIntent for the same match
        // before a new one is created.
        return PendingIntent.getBroadcast(context, 325548, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

}
