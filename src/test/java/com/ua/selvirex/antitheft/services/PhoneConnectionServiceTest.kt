/*
 * Checks the phone's Wear listener service from the watch's side. setUp builds
 * PhoneConnectionService with the Wear message-received intent and binds it. The binder is used as
 * a ListenerServiceStub to deliver messages from "watch1". Each test then checks one effect. These
 * include a started alarm service, a reply found through WatchTestApp.sentTo and a stored
 * preference. They also include unique work in WorkManager and a started MainActivity.
 */
package com.ua.selvirex.antitheft.services

import android.content.Intent
import androidx.work.WorkManager
import com.google.android.gms.wearable.WearNetwork
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ListenerServiceStub
import unnamed.PreferencesRepository
import unnamed.edit

@RunWith(RobolectricTestRunner::class)
class PhoneConnectionServiceTest {
    private lateinit var watch: WatchTestApp
    private lateinit var listener: ListenerServiceStub

    @Before
    fun setUp() {
        // Created first, so the store, Koin modules and the known "watch1" node already exist when
        // the service is created.
        watch = WatchTestApp(RuntimeEnvironment.getApplication())
        val intent = Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED")
        val service = Robolectric.buildService(PhoneConnectionService::class.java, intent).create().get()
        listener = service.onBind(intent) as ListenerServiceStub
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Arguments travel in the path after a space, as in "/start_app watch1". The payload is empty.
     */
    private fun fromWatch(path: String) = listener.deliverMessage(WearNetwork.Event("watch1", path, ByteArray(0), 1))

    @Test
    fun findPhoneStartsTheSearchAlarm() {
        fromWatch("/find_phone")
        val started = shadowOf(watch.app).nextStartedService
        assertEquals(AlarmScreenService::class.java.name, started.component!!.className)
        assertEquals("start_alarm_window", started.action)
        // Defaulting to true means the assertion passes only if the extra is present and false.
        assertFalse(started.getBooleanExtra("is_disconnect", true))
    }

    @Test
    fun alarmOnDisconnectStatusIsStoredAndConfirmed() {
        fromWatch("/change_alarm_on_disconnect_status true")
        // The confirmation echoes the received value in its path.
        assertNotNull(watch.sentTo("/change_alarm_on_disconnect_status/success true"))
        assertTrue(runBlocking { watch.repository.isAlarmOnDisconnect() })
    }

    @Test
    fun startAppRepliesWithTheSettingsForTheWatch() {
        runBlocking { watch.store.edit { it[PreferencesRepository.ALARM_ON_DISCONNECT] = true } }
        fromWatch("/start_app watch1")
        // The reply path carries fixed values after the command. The reply is addressed to the
        // node named in the request.
        val reply = watch.sentTo("/start_app_success 9.7.5 6.0.7 35")!!
        assertEquals("watch1", reply.nodeId)
        assertTrue(String(reply.data).contains("\"isAlarmOnDisconnectOn\":true"))
    }

    @Test
    fun syncAllLocationsSendsTheLocationList() {
        fromWatch("/sync_all_locations watch1")
        // A fresh store has no locations, so the list is empty.
        assertEquals("[]", String(watch.sentTo("/sync_all_locations")!!.data))
    }

    @Test
    fun forceLocationRequestEnqueuesTheLocationUpdate() {
        fromWatch("/force_location_request")
        // One unique work entry, even though the request carries no node id.
        assertEquals(1, WorkManager.getInstance(watch.app).getWorkInfosForUniqueWork("UpdateLocationOnce").get().size)
    }

    @Test
    fun openScreensStartMainActivityOnTheirDeepLinks() {
        fromWatch("/open_location_screen")
        // nextStartedActivity consumes what it returns, so the second message's activity comes
        // from the later call.
        val location = shadowOf(watch.app).nextStartedActivity
        assertEquals("com.ua.selvirex.antitheft.screens.MainActivity", location.component!!.className)
        assertEquals("https://vendor.example/findmyphone/location", location.dataString)
        fromWatch("/open_main_screen")
        // The main screen opens without a data URI, unlike the location screen.
        assertEquals(null, shadowOf(watch.app).nextStartedActivity.data)
    }
}
