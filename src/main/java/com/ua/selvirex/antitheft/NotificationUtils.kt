/*
 * Cancels the disconnect alarm notification by the same id under which AlarmLauncher.startAlarm
 * posts it, using the App instance as the context.
 */
package com.ua.selvirex.antitheft

import android.app.NotificationManager
import android.content.Context
import com.ua.selvirex.antitheft.utils.AlarmLauncher

/** The v2 notifications: the app context and the disconnect notification (id 122) that the dismiss receiver hides. */
class NotificationUtils {

    val context: Context
        get() = App.instance

    fun hideNotification() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(AlarmLauncher.NOTIFICATION_ID)
    }
}
