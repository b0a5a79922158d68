/*
 * Builds a broadcast PendingIntent tagged with a dismiss action and, when that broadcast arrives,
 * hides the notification through an injected NotificationUtils. The companion factory and
 * onReceive share the same action string, so changing one without the other stops dismissal from
 * working.
 */
package com.ua.selvirex.antitheft.receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ua.selvirex.antitheft.App
import com.ua.selvirex.antitheft.NotificationUtils
import javax.inject.Inject

class DismissNotificationReceiver : BroadcastReceiver() {

    /**
     * The system creates receivers through the no-argument constructor, so injecting here makes
     * notificationUtils ready before onReceive reads it.
     */
    init {
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var notificationUtils: NotificationUtils

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if ("dismiss_notification_action" == intent.action) {
            notificationUtils.hideNotification()
        }
    }

    companion object {
        fun createPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, DismissNotificationReceiver::class.java)
            intent.action = "dismiss_notification_action"
            intent.putExtra("notification_id", 122)
            // Request code 122 matches the notification_id extra. Without FLAG_UPDATE_CURRENT any
            // matching existing PendingIntent is returned unchanged; FLAG_IMMUTABLE is required from API 31.
            return PendingIntent.getBroadcast(context.applicationContext, 122, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
