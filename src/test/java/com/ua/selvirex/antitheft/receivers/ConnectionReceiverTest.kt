/*
 * Checks the phone's reaction to a watch's Bluetooth link dropping and coming back. Each test
 * sends the real ACL broadcast and then watches what it produces. On a disconnect that means a
 * started alarm service. On a connect it means unique work whose worker sends the settings to the
 * watch. setUp puts every guard into the state that lets the alarm ring, so a single test can
 * switch one guard at a time and expect silence. The alarm switch is on, working hours are off,
 * the device has the node's name and the clock is 30 s past boot.
 */
package com.ua.selvirex.antitheft.receivers

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.ua.selvirex.antitheft.models.SmartSearchSettings
import com.ua.selvirex.antitheft.services.WatchTestApp
import com.ua.selvirex.antitheft.workers.UpdateWatchSettingsWorker
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferencesRepository
import unnamed.edit

@RunWith(RobolectricTestRunner::class)
class ConnectionReceiverTest {
    private lateinit var watch: WatchTestApp
    /**
     * The name given in setUp matches the node that WatchTestApp saves for "watch1". The test
     * marked "not a watch node" renames it to show that this match matters.
     */
    private val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")

    @Before
    fun setUp() {
        watch = WatchTestApp(RuntimeEnvironment.getApplication())
        shadowOf(watch.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setName("Galaxy Watch")
        // 30 s after boot, with the alarm on disconnect on and no working hours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        setAlarmOnDisconnect(true)
        saveSettings { it.isWorkingHoursDisconnectOn = false }
    }

    @After
    fun tearDown() {
        // WatchTestApp starts a global Koin context. Stopping it here keeps the next test class
        // from inheriting these singletons.
        stopKoin()
    }

    private fun setAlarmOnDisconnect(on: Boolean) = runBlocking {
        // Writes the raw preference key straight into the store, bypassing repository setters.
        watch.store.edit { it[PreferencesRepository.ALARM_ON_DISCONNECT] = on }
    }

    /**
     * Reads the stored settings, applies the change with also, and saves the whole object back.
     * Fields the lambda does not touch keep their stored values between calls.
     */
    private fun saveSettings(change: (SmartSearchSettings) -> Unit) = runBlocking {
        watch.repository.saveUserData(watch.repository.getSmartSearchSettings().also(change))
    }

    /** The broadcast as Android sends it; answers the alarm service it started, if any. */
    private fun disconnect(): Intent? {
        // The broadcast's work may finish on background threads. So this polls up to 20 times,
        // idling the main looper and sleeping 50 ms between checks, which gives roughly 1 s.
        // nextStartedService consumes the intent it returns, so each call sees only services
        // started after the previous one.
        watch.app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(watch.app).nextStartedService?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun disconnectOfTheWatchRingsThePhone() {
        // The disconnect extra marks this start as a disconnect alarm rather than a search started
        // from the watch.
        val alarm = disconnect()!!
        assertEquals("start_alarm_window", alarm.action)
        assertTrue(alarm.getBooleanExtra("is_disconnect", false))
    }

    @Test
    fun eachGuardHoldsTheAlarmBack() {
        setAlarmOnDisconnect(false)
        assertNull("alarm on disconnect off", disconnect())
        setAlarmOnDisconnect(true)

        // Sent sticky so it stays as the current battery state while the next disconnect is
        // handled. The discharging broadcast after the assertion replaces it.
        watch.app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        assertNull("charging", disconnect())
        watch.app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))

        // A connection stamped 5000 ms before now counts as recent, so the disconnect is held
        // back. Writing 0L afterwards resets the stamp.
        runBlocking { watch.repository.saveNodeConnectionTimestamp(device.address, System.currentTimeMillis() - 5000) }
        assertNull("connected 5 s ago", disconnect())
        runBlocking { watch.repository.saveNodeConnectionTimestamp(device.address, 0L) }

        // With from at 1 and till at 0, the test expects the current time to fall outside the
        // window.
        saveSettings { it.isWorkingHoursDisconnectOn = true; it.fromWorkingHoursDisconnect = 1L; it.tillWorkingHoursDisconnect = 0L }
        assertNull("outside the working hours", disconnect())
        // Working hours go off again, and the Do Not Disturb block is switched on for the next
        // step. The block stays on afterwards, but has no effect once zen_mode is back at 0.
        saveSettings { it.isWorkingHoursDisconnectOn = false; it.blockDisconnectAlarmInNotDisturbMode = true }

        Settings.Global.putInt(watch.app.contentResolver, "zen_mode", 1)
        assertNull("Do Not Disturb", disconnect())
        Settings.Global.putInt(watch.app.contentResolver, "zen_mode", 0)

        // Only the name changes; the address still matches the saved timestamp and settings checks
        // above.
        shadowOf(device).setName("Headphones")
        assertNull("not a watch node", disconnect())
        shadowOf(device).setName("Galaxy Watch")
        assertNotNull(disconnect())
    }

    @Test
    fun connectSendsTheSettingsToTheWatch() {
        // Handling a connect enqueues unique work named "UpdateWatchSetting" rather than sending
        // at once.
        watch.app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
        val workManager = WorkManager.getInstance(watch.app)
        // Polls up to 20 × 50 ms until the unique work shows up, because enqueueing may finish
        // after the broadcast returns.
        repeat(20) { if (workManager.getWorkInfosForUniqueWork("UpdateWatchSetting").get().isEmpty()) Thread.sleep(50) }
        assertEquals(1, workManager.getWorkInfosForUniqueWork("UpdateWatchSetting").get().size)
        // The enqueued worker's body, as WorkManager runs it after the delay.
        val wm = WorkManagerImpl.getInstance(watch.app)
        // Builds the worker's parameters by hand from the live WorkManagerImpl. This lets the
        // worker run now instead of after its delay. The UUID and empty input are arbitrary
        // because updateWatchSettings is called directly.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, wm.configuration.executor, wm.workTaskExecutor,
            wm.configuration.workerFactory, WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )
        runBlocking { UpdateWatchSettingsWorker(watch.app, parameters).updateWatchSettings() }
        // The payload is the settings JSON, and the switch set in setUp must appear in it as true.
        assertTrue(String(watch.sentTo("/sync_settings")!!.data).contains("isAlarmOnDisconnectOn\":true"))
    }
}
