/*
 * Runs the watch's messages through the app's own Koin instead of WatchTestApp. Node "watch2" is
 * connected with the capability name before the listener service is bound. Three paths are
 * covered: the "/start_app" message saves the node, and a later Bluetooth disconnect then rings.
 * The location-screen message also opens on the Global search tab. And a find-phone request plays
 * one sound on default settings. Because these steps finish on background threads, the tests poll
 * repeatedly.
 */
package com.ua.selvirex.antitheft.services

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.wearable.WearNetwork
import com.ua.selvirex.antitheft.screens.MainActivity
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.ListenerServiceStub
import unnamed.NodeRepository
import unnamed.PreferencesRepository
import unnamed.awaitStarted
import unnamed.shown

/** The watch's messages and link as the app itself (App's Koin) takes them, from a fresh install. */
@RunWith(RobolectricTestRunner::class)
class WatchLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var listener: ListenerServiceStub

    @Before
    fun setUp() {
        WearNetwork.reset()
        // This node and capability must be present before the service is built, because the app
        // looks its watches up on this network.
        WearNetwork.connect(WearNetwork.SimpleNode("watch2", "Pixel Watch", true), "verify_find_my_phone_wear_app")
        val intent = Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED")
        listener = Robolectric.buildService(PhoneConnectionService::class.java, intent).create().get().onBind(intent) as ListenerServiceStub
    }

    private fun fromWatch(path: String) = listener.deliverMessage(WearNetwork.Event("watch2", path, ByteArray(0), 1))

    /** The service the app started, once it has. */
    private fun startedService(): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedService?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun theWatchAppsStartSavesTheWatchWhoseDisconnectThenRings() {
        fromWatch("/start_app watch2")
        val nodes = GlobalContext.get().get<NodeRepository>()
        // Saving the node finishes later, so the test polls up to 5 s before checking that exactly
        // "watch2" is stored.
        repeat(50) { if (runBlocking { nodes.loadNodes() }.isEmpty()) Thread.sleep(100) }
        assertEquals(listOf("watch2"), runBlocking { nodes.loadNodes() }.map { it.id })

        val preferences = GlobalContext.get().get<PreferencesRepository>()
        // Working hours are switched off so only the alarm switch decides. The next message turns
        // that switch on and is polled for up to 5 s.
        runBlocking { preferences.saveUserData(preferences.getSmartSearchSettings().apply { isWorkingHoursDisconnectOn = false }) }
        fromWatch("/change_alarm_on_disconnect_status true")
        repeat(50) { if (!runBlocking { preferences.isAlarmOnDisconnect() }) Thread.sleep(100) }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The same 30 s after boot that ConnectionReceiverTest uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val watch: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")
        // The device name must equal the node name saved from "/start_app", or the disconnect is
        // not treated as this watch's.
        shadowOf(watch).setName("Pixel Watch")
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, watch))
        val alarm = startedService()!!
        assertEquals(AlarmScreenService::class.java.name, alarm.component!!.className)
        assertTrue(alarm.getBooleanExtra("is_disconnect", false))
    }

    @Test
    fun theLocationLinkShowsTheGlobalSearchTab() {
        fromWatch("/open_location_screen")
        val activity = Robolectric.buildActivity(MainActivity::class.java, awaitStarted()).setup().get()
        // The tab's title heads the screen, above its content and the tab bar.
        assertEquals("Global search", shown<TextView>(activity) { true }.text.toString())
    }

    @Test
    fun findPhoneOnDefaultSettingsPlaysTheDefaultSound() {
        val players = mutableListOf<MediaPlayer>()
        // Records every MediaPlayer the alarm creates. The media info provider gives any source a
        // 1000 ms duration and no preparation delay, so preparing succeeds whatever sound is
        // chosen.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        fromWatch("/find_phone")
        // Robolectric only records started services. So the alarm is built here from the intent
        // the message started and given its first start.
        Robolectric.buildService(AlarmScreenService::class.java, startedService()).create().startCommand(0, 1)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (players.none { it.isPlaying }) Thread.sleep(100)
        }
        // single also asserts that exactly one player was created.
        assertTrue(players.single().isPlaying)
    }
}
