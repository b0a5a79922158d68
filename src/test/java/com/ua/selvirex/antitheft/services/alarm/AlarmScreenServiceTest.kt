/*
 * Checks a search alarm from start to stop. With FULL_SCREEN saved and overlays allowed, one start
 * with the disconnect extra false brings up a controller. That controller must have an overlay
 * view and must set the vibrator going. The foreground notification's first action is "Stop".
 * Passing its saved intent back to onStartCommand must clear the controller, detach the overlay
 * and stop the service.
 */
package com.ua.selvirex.antitheft.services.alarm

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import com.ua.selvirex.antitheft.enums.AlarmType
import com.ua.selvirex.antitheft.models.SmartSearchSettings
import com.ua.selvirex.antitheft.services.WatchTestApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AlarmScreenServiceTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun searchAlarmRingsUntilStoppedFromItsNotification() {
        val watch = WatchTestApp(RuntimeEnvironment.getApplication())
        val app = watch.app
        runBlocking { watch.repository.saveUserData(SmartSearchSettings().apply { alarmType = AlarmType.FULL_SCREEN }) }
        ShadowSettings.setCanDrawOverlays(true)
        val start = Intent("start_alarm_window").putExtra("is_disconnect", false)
        // The intent names no component; Robolectric builds the service from the class given here.
        val service = Robolectric.buildService(AlarmScreenService::class.java, start).create().startCommand(0, 1).get()
        // The controller appears later, so the test polls up to 100 × 50 ms.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (service.controller == null) Thread.sleep(50)
        }
        // Kept in a local so its overlay view can still be checked after the service drops the
        // controller.
        val alarm = service.controller!!
        assertNotNull(alarm.overlayView)
        assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Stop", notification.actions[0].title)
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
            .getNotificationChannel(notification.channelId))
        // The saved intent behind the action's PendingIntent is passed straight to onStartCommand
        // with start id 2, the same as tapping Stop.
        val stop = shadowOf(notification.actions[0].actionIntent).savedIntent
        service.onStartCommand(stop, 0, 2)
        assertNull(service.controller)
        assertNull(alarm.overlayView.parent)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
