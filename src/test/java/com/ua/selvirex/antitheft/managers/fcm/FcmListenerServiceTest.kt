/*
 * Feeds FcmListenerService push intents by their type extra: the three sync types must each
 * enqueue one unique work, START_ALARM_REQUEST must start AlarmScreenService's alarm window, and
 * unknown or system types start nothing. Koin is stopped after each test so none of its state
 * carries into the next.
 */
package com.ua.selvirex.antitheft.managers.fcm

import android.content.Intent
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.ua.selvirex.antitheft.services.WatchTestApp
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmListenerServiceTest {
    private val watch = WatchTestApp(RuntimeEnvironment.getApplication())
    private val service = Robolectric.buildService(FcmListenerService::class.java).create().get()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun push(type: String) =
        service.onStartCommand(Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("type", type), 0, 1)

    /**
     * Counts the work entries under a unique name, blocking on the future.
     */
    private fun queued(name: String) = WorkManager.getInstance(watch.app).getWorkInfosForUniqueWork(name).get().size

    @Test
    fun eachPushTypeStartsItsWork() {
        push("SYNC_REQUEST")
        push("SYNC_LOCATION_REQUEST")
        push("SYNC_USER_SETTINGS_REQUEST")
        assertEquals(listOf(1, 1, 1), listOf(queued("SyncData"), queued("UpdateLocationOnce"), queued("SyncUserSettings")))

        push("START_ALARM_REQUEST")
        // nextStartedService takes the intent off the shadow's queue, so the null check below sees
        // only later starts.
        val ring = shadowOf(watch.app).nextStartedService
        assertEquals(AlarmScreenService::class.java.name, ring.component!!.className)
        assertEquals("start_alarm_window", ring.action)
        // The default of true makes a missing extra fail as well.
        assertFalse(ring.getBooleanExtra("is_disconnect", true))

        push("UNKNOWN_TYPE")
        push("SYSTEM_MESSAGE")
        assertNull(shadowOf(watch.app).nextStartedService)
    }
}
