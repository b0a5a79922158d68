/*
 * Drives the alarm settings through AlarmSyncViewModel and the main activity under Robolectric. It
 * checks what lands in PreferencesRepository and what is sent to a connected watch on the
 * /sync_settings path. Everything is resolved from the global Koin container, so the view model,
 * the repositories and the preferences DataStore are the ones the app itself wires. Events are
 * handled on their own coroutines, so tests wait on the stored snapshot or poll the sent messages
 * rather than reading once. Paid-only options are tested both ways: by writing IS_FULL_VERSION
 * straight into the DataStore, or by restoring a purchase through the upgrade screen.
 */
package unnamed

import android.app.AppOpsManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Process
import android.widget.EditText
import android.widget.Switch
import com.ua.selvirex.antitheft.screens.MainActivity
import com.google.android.gms.wearable.WearNetwork
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.enums.AlarmType
import com.ua.selvirex.antitheft.models.CustomNode
import com.ua.selvirex.antitheft.models.SettingsForWatch
import com.ua.selvirex.antitheft.models.SmartSearchSettings
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSettings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

@RunWith(RobolectricTestRunner::class)
class AlarmSyncViewModelTest {
    /**
     * GlobalContext.get() throws unless a Koin container was already started when this test
     * instance is built.
     */
    private val koin = GlobalContext.get()
    private val preferences = koin.get<PreferencesRepository>()
    /**
     * Lazy, so the view model is only built on first use, after a test has set up shadows such as
     * the camera or the write-settings mode.
     */
    private val viewModel by lazy { koin.get<AlarmSyncViewModel>() }

    /** The stored settings once they meet the check (the events run on their own coroutines). */
    private fun storedWhen(check: (SmartSearchSettings) -> Boolean): SmartSearchSettings = runBlocking {
        // first(check) suspends until the snapshot emits settings that pass the check. After 5000
        // ms, withTimeout throws and the test fails.
        withTimeout(5000) { preferences.snapshot.first(check) }
    }

    @Test
    fun premiumOptionsStayOffWhileUnpaid() = runBlocking {
        // With overlay drawing allowed, the only change between the two FULL_SCREEN requests is
        // the IS_FULL_VERSION flag written between them.
        ShadowSettings.setCanDrawOverlays(true)
        SettingsFlowCoroutine(8, viewModel, AlarmTypeEvent(AlarmType.FULL_SCREEN))
        SettingsFlowCoroutine(0, viewModel, FadeInEvent(true))
        val unpaid = preferences.getSmartSearchSettings()
        // While unpaid, the full-screen request leaves the stored type at NOTIFICATION, and
        // fade-in stays off.
        assertEquals(AlarmType.NOTIFICATION, unpaid.alarmTypeOnDisconnect)
        assertFalse(unpaid.fadeInRingtoneDisconnectOn)

        koin.get<DataStore<Preferences>>().edit { it[PreferencesRepository.IS_FULL_VERSION] = true }
        SettingsFlowCoroutine(8, viewModel, AlarmTypeEvent(AlarmType.FULL_SCREEN))
        assertEquals(AlarmType.FULL_SCREEN, preferences.getSmartSearchSettings().alarmTypeOnDisconnect)
    }

    @Test
    fun editsMadeTogetherAreAllStored() {
        viewModel.handleEvent(RingtoneSwitchEvent(true))
        viewModel.handleEvent(VibrationSwitchEvent(true))
        viewModel.handleEvent(VolumeEvent(7f))
        viewModel.handleEvent(VibrationEvent(0.5f))
        // All four edits must hold at once, so none may overwrite another. The vibration fraction
        // 0.5 is stored as an intensity of 250.
        storedWhen { it.isRingtoneDisconnectOn && it.isVibrationDisconnectOn && it.ringtoneDisconnectVolume == 7f && it.vibrationDisconnectIntensity == 250 }
    }

    @Test
    fun workingHoursTypedOnTheScreenAreStoredAndSentToTheWatch() {
        // reset clears messages left by earlier tests. The node is both connected in WearNetwork
        // and saved in NodeRepository before the screen opens.
        WearNetwork.reset()
        WearNetwork.connect(WearNetwork.SimpleNode("watch1", "Galaxy Watch", true), "verify_find_my_phone_wear_app")
        runBlocking { koin.get<NodeRepository>().saveNodes(listOf(CustomNode("watch1", "Galaxy Watch", true))) }

        // The launcher opens on the smart search tab, the alarm settings screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown<EditText>(activity) { it.hint?.toString() == "From (HH:mm)" }.setText("08:30")
        // 08:30 is 8.5 hours, and 8.5 × 3600000 = 30600000 ms.
        assertEquals(30600000L, storedWhen { it.fromWorkingHoursDisconnect == 30600000L }.fromWorkingHoursDisconnect)
        var sent: WearNetwork.SentMessage? = null
        // Polls up to 50 times with 100 ms sleeps, about five seconds. Once a matching message is
        // found, sent ?: keeps it, so later rounds neither search nor sleep.
        repeat(50) { sent = sent ?: WearNetwork.getSentMessages().firstOrNull { it.path == "/sync_settings" }; if (sent == null) Thread.sleep(100) }
        val record = Json.decodeFromString(SettingsForWatch.serializer(), String(sent!!.data))
        assertEquals(30600000L, record.fromWorkingHoursDisconnect)
        // The field shows the stored value back in the same HH:mm form it was typed in.
        assertEquals("08:30", shown<EditText>(activity) { it.hint?.toString() == "From (HH:mm)" }.text.toString())
    }

    /** The smart search tab's location switch clicked, with a watch connected and known and this phone located. */
    private fun clickLocationSwitch() {
        WearNetwork.reset()
        WearNetwork.connect(WearNetwork.SimpleNode("watch1", "Galaxy Watch", true), "verify_find_my_phone_wear_app")
        runBlocking { koin.get<NodeRepository>().saveNodes(listOf(CustomNode("watch1", "Galaxy Watch", true))) }
        locatedAt(50.45, 30.52)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown<Switch>(activity) { it.text == "This phone's location on the watch" }.performClick()
    }

    /**
     * Decodes every settings message sent so far, so a test can look for any matching record among
     * them.
     */
    private fun sentToTheWatch() = WearNetwork.getSentMessages().filter { it.path == "/sync_settings" }
        .map { Json.decodeFromString(SettingsForWatch.serializer(), String(it.data)) }

    @Test
    fun paidTheLocationSwitchSendsThePlaceWithTheSettingsToTheWatch() {
        // Paid: a purchase the store holds, restored by the upgrade screen.
        val purchase = """{"orderId":"GPA.3","productId":"full_version","purchaseState":0,"purchaseToken":"tok3"}"""
        // The purchase goes to the billing client that the app resolves from Koin, and opening the
        // upgrade deep link lets the app pick it up. takeIf turns a false premium reading into
        // null, so only true ends the wait.
        koin.get<PurchaseManager>().billingClient.deliverPurchase(PurchaseRecord(purchase, "c2lnbmF0dXJl"))
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.getIntent(app, DeepLinks.upgradeScreenUri)).setup()
        eventually { runBlocking { preferences.premiumFlow().first() }.takeIf { it } }

        clickLocationSwitch()
        val record = eventually { sentToTheWatch().firstOrNull { it.isLocationEnabled } }
        // The coordinates are compared as one pair, so both values given to locatedAt are checked
        // in a single assert.
        assertEquals(50.45 to 30.52, record.lastKnowLocation!!.latitude to record.lastKnowLocation!!.longitude)
        assertTrue(runBlocking { preferences.isLocationOn() })
    }

    @Test
    fun unpaidTheLocationSwitchStaysOff() {
        clickLocationSwitch()
        // Ten rounds of idling with 100 ms sleeps give the click about a second to act. A value
        // that must stay unchanged gives nothing to wait on.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertFalse(runBlocking { preferences.isLocationOn() })
        assertTrue(sentToTheWatch().none { it.isLocationEnabled })
    }

    @Test
    fun brightnessWithoutWriteSettingsAsksForItForThisApp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // Started undispatched, the collector is already waiting on eventFlow before handleEvent
        // runs, so an effect emitted at once still reaches it.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { viewModel.eventFlow.first() } }
        viewModel.handleEvent(BrightnessSwitchEvent(true))
        val intent = (effect.await() as LaunchIntentEffect).intent
        // The effect opens the write-settings request for this app's own package, and brightness
        // is not stored as on.
        assertEquals("package:com.ua.selvirex.antitheft", intent.dataString)
        assertFalse(preferences.getSmartSearchSettings().isBrightnessDisconnectOn)
    }

    @Test
    fun flashOnWithoutAFlashShowsAToast() = runBlocking {
        val toast = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { viewModel.eventFlow.first() } }
        viewModel.handleEvent(FlashSwitchEvent(true))
        // No camera is registered in this test, so the device has no flash.
        assertEquals(ShowToast(ResourceText(R.string.your_device_does_not_support_flash)), toast.await())
        assertFalse(preferences.getSmartSearchSettings().isFlashDisconnectOn)
    }

    @Test
    fun flashOnWithAFlashIsStored() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // Both a camera that reports a flash and the paid flag are in place before the flash
        // switch is turned on.
        runBlocking { koin.get<DataStore<Preferences>>().edit { it[PreferencesRepository.IS_FULL_VERSION] = true } }
        viewModel.handleEvent(FlashSwitchEvent(true))
        assertTrue(storedWhen { it.isFlashDisconnectOn }.isFlashDisconnectOn)
    }
}
