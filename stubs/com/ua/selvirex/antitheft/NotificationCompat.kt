// Stand-in: support-compat's NotificationCompat.Builder under the obfuscated member names the v2 alarm window service
// calls (a(title), a(contentIntent), b(color), a(smallIcon)); its argument-less calls are taken as the flags of a
// quiet foreground notification: e() ongoing, c() only alert once, a() no timestamp, b() low priority. Each hands
// on to the real builder.
package com.ua.selvirex.antitheft

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.support.v4.app.NotificationCompat as RealNotificationCompat

object NotificationCompat {
    class Builder(context: Context, channelId: String) {
        private val builder = RealNotificationCompat.Builder(context, channelId)

        fun e() = apply { builder.setOngoing(true) }
        fun c() = apply { builder.setOnlyAlertOnce(true) }
        fun a() = apply { builder.setShowWhen(false) }
        fun b() = apply { builder.setPriority(RealNotificationCompat.PRIORITY_LOW) }
        fun a(title: String) = apply { builder.setContentTitle(title) }
        fun a(intent: PendingIntent) = apply { builder.setContentIntent(intent) }
        fun b(color: Int) = apply { builder.setColor(color) }
        fun a(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setVibrate(pattern: LongArray) = apply { builder.setVibrate(pattern) }
        fun build(): Notification = builder.build()
    }
}
