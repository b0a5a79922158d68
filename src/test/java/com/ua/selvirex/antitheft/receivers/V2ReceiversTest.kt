/*
 * Covers two small receivers. Posting notification 122 and sending DismissNotificationReceiver its
 * action with that id must remove the notification. A package-replaced broadcast must drop the
 * message listener held by the WearClient singleton, so a message delivered afterwards reaches
 * nobody.
 */
package com.ua.selvirex.antitheft.receivers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.WearNetwork
import com.ua.selvirex.antitheft.utils.WearClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class V2ReceiversTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dismissActionHidesTheDisconnectNotification() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(122, Notification())
        // An explicit intent, so only DismissNotificationReceiver gets it. The receiver finds the
        // notification by the id in the extra.
        context.sendBroadcast(Intent(context, DismissNotificationReceiver::class.java).setAction("dismiss_notification_action").putExtra("notification_id", 122))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(manager).getNotification(122))
    }

    @Test
    fun packageReplacedDropsTheOldMessageListener() {
        // Clears listeners and messages that earlier tests left on the fake network.
        WearNetwork.reset()
        val received = mutableListOf<String>()
        // The object implements ConnectionListener and hands its message callback to a lambda that
        // records each path. An empty list at the end therefore means the listener never ran.
        WearClient.getInstance().setListener(object : WearClient.ConnectionListener,
            MessageClient.OnMessageReceivedListener by MessageClient.OnMessageReceivedListener({ received += it.path }) {})
        // setPackage limits the broadcast to this app, the way the platform sends it.
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        WearNetwork.deliver("watch", "/find_phone", null)
        assertEquals(emptyList<String>(), received)
    }
}
