/*
 * Exercises the Bluetooth search through AntiTheftViewModel and through the main activity's
 * Bluetooth search tab under Robolectric. Two bonded shadow devices, Buds and Bike, are set up
 * before each test. The tests cover listing, renaming and unbonding paired devices, and a scan
 * that adds an unpaired device. They also cover the hot-and-cold label that follows a signal, the
 * beeps and vibration of a search, Bluetooth being off, and the map link for the last lost place.
 * State changes and view updates arrive as posted work, so awaitList and awaitTexts keep idling
 * the main looper until the wanted state or text shows. Signal readings are fed in by setting the
 * RSSI on the shadow GATT connection that a search opens.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.ua.selvirex.antitheft.screens.MainActivity
import com.ua.selvirex.antitheft.Connected
import com.ua.selvirex.antitheft.ScanningState
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothFullDeviceItem
import com.ua.selvirex.antitheft.models.bluetooth.SignalStrength
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AntiTheftViewModelTest {
    /**
     * These fields are built anew for every test, because JUnit makes a new instance per test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val buds = paired("AA:BB:CC:DD:EE:01", "Buds")
    private val bike = paired("AA:BB:CC:DD:EE:02", "Bike")

    private fun paired(address: String, name: String): BluetoothDevice = adapter.getRemoteDevice(address).also {
        shadowOf(it).setName(name)
        shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
    }

    @Before
    fun pairBoth() {
        // The connect permission is granted first, for code that reads the bonded devices and
        // their names.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setBondedDevices(setOf(buds, bike))
    }

    /** Runs the main looper until the list's state passes the check. */
    private fun AntiTheftViewModel.awaitList(check: (LoadedState) -> Boolean): LoadedState {
        // 250 rounds of 20 ms give about five seconds. Each round first idles the main looper so
        // posted updates run, skips any state that is not a LoadedState, and returns the first one
        // that passes the check.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            (state.value as? LoadedState)?.takeIf(check)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("state: " + state.value)
    }

    @Test
    fun pairedDevicesAreListedRenamedAndRemoved() {
        shadowOf(buds).setCreatedBond(true)
        val viewModel = GlobalContext.get().get<AntiTheftViewModel>()

        val listed = viewModel.awaitList { it.devices.size == 2 }
        // The list comes out sorted by name, Bike before Buds, even though the bonded set has no
        // order. Each item's id is its name.
        assertEquals(listOf("Bike", "Buds"), listed.devices.map { it.id })
        viewModel.handleAction(RenameDeviceAction(listed.devices[0], "My bike"))
        // After the rename the item's id follows the new name.
        viewModel.awaitList { it.devices[0].id == "My bike" }
        viewModel.handleAction(DeleteDeviceAction(listed.devices[1]))
        // Deleting unbonds Buds but keeps its row, still named Buds, while Bike stays bonded.
        val removed = viewModel.awaitList { !it.devices[1].isBonded }
        assertEquals("Buds", removed.devices[1].name)
        assertTrue(removed.devices[0].isBonded)
    }

    /**
     * Walks the views depth-first in child order. EditText, Switch and buttons all extend
     * TextView, so fields, switches and buttons appear in the list too.
     */
    private fun View.texts(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull(this as? TextView)

    /** Runs the main looper until the shown texts pass the check. */
    private fun View.awaitTexts(check: (List<String>) -> Boolean): List<TextView> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the views themselves once their strings pass the check, so callers can click
            // or edit what was found.
            texts().takeIf { views -> check(views.map { it.text.toString() }) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("shown: " + texts().map { it.text })
    }

    @Test
    fun theBluetoothTabListsThePairedDevicesAndRenamesOne() {
        val content = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(android.R.id.content)!!
        content.texts().first { it.text == "Bluetooth search" }.performClick()

        val shown = content.awaitTexts { "Buds" in it }
        // After the tab label, each row gives five texts: the name twice (as a label and in the
        // edit field), then Save, Delete and the lost-place switch. So shown[2] is Bike's edit
        // field and shown[3] is its Save.
        assertEquals(listOf("Bluetooth search", "Bike", "Bike", "Save", "Delete", "Keep the place where it is lost",
            "Buds", "Buds", "Save", "Delete", "Keep the place where it is lost"), shown.take(11).map { it.text.toString() })
        (shown[2] as EditText).setText("My bike")
        shown[3].performClick()
        // The first two texts are the tab label and Bike's title, so this waits for the title to
        // change. The save also reaches the platform device's alias.
        content.awaitTexts { "My bike" in it.take(2) }
        assertEquals("My bike", bike.alias)

        // Start scan: a device found nearby shows under Other devices, with the pairing its search needs.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(adapter).setEnabled(true)
        content.texts().first { it.text == "Start scan" }.performClick()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // Waits up to 100 × 20 ms for the scan to register its callback, idling only while none is
        // there.
        repeat(100) { if (scanner.scanCallbacks.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // An advertising record that names the found device Tag, reported from an unbonded address
        // with an RSSI of -60.
        val tag = ScanRecord.parseFromBytes(byteArrayOf(4, 0x09, 'T'.code.toByte(), 'a'.code.toByte(), 'g'.code.toByte()))
        scanner.scanCallbacks.first().onScanResult(1, ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03"), tag, -60, 0L))
        // Only texts from Start scan onward are compared, so the rows above don't matter. The
        // unpaired Tag shows with a hint to pair it first.
        val found = content.awaitTexts { "Other devices" in it }.map { it.text.toString() }
        assertEquals(listOf("Start scan", "Other devices", "Tag", "Pair a device in the Bluetooth settings to search for it"),
            found.drop(found.indexOf("Start scan")).take(4))
    }

    @Test
    fun theSearchedDeviceGetsHotterAndColderWithItsSignal() {
        val viewModel = GlobalContext.get().get<AntiTheftViewModel>()
        // devices[0] is Bike, since the list is sorted by name.
        val item = viewModel.awaitList { it.devices.size == 2 }.devices[0]
        viewModel.handleAction(SelectDeviceAction(item))

        fun labelAt(rssi: Int): String {
            // Selecting the device opens a GATT connection on its shadow. This waits up to about
            // two seconds for it before setting its RSSI.
            repeat(100) { if (shadowOf(bike).bluetoothGatts.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            shadowOf(shadowOf(bike).bluetoothGatts[0]).setRssi(rssi)
            // Waits for the selected item to carry this exact RSSI, so the label read is the one
            // for this reading.
            return viewModel.awaitList { it.selected?.signalStrength?.rssi == rssi }.label!!.resolve(app)
        }
        // The readings go cold, hot and then back to the middle, so the label follows each reading
        // rather than only rising.
        assertEquals("Start moving", labelAt(-90))
        assertEquals("Warmer", labelAt(-30))
        assertEquals("Near you", labelAt(-10))
        assertEquals("On the right track", labelAt(-60))
        viewModel.handleAction(DisconnectAction(item))
    }

    @Test
    fun aSearchFromTheTabBeepsFasterNearerKeepsItsRowAndStopsWhenLeft() {
        var tones = 0
        // Each audio write counts as one tone.
        ShadowAudioTrack.addAudioDataListener { _, _, _ -> tones++ }
        fun tonesIn(millis: Long): Int {
            tones = 0
            // idleFor advances the main looper's clock by millis and runs the work due in that
            // span, so tone counts depend on scheduled time, not real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
            return tones
        }
        val content = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(android.R.id.content)!!
        content.texts().first { it.text == "Bluetooth search" }.performClick()
        // The first such text belongs to Bike's row, and no place is saved for it, so a toast says
        // so.
        content.awaitTexts { "Buds" in it }.first { it.text == "Show the last place on the map" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No place has been saved yet", ShadowToast.getTextOfLatestToast())

        fun reading(device: BluetoothDevice, rssi: Int, label: String) {
            repeat(100) { if (shadowOf(device).bluetoothGatts.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            // last() picks the newest connection made for the device. The extra 100 ms sleep lets
            // the reading take hold before tones are counted.
            shadowOf(shadowOf(device).bluetoothGatts.last()).setRssi(rssi)
            content.awaitTexts { label in it }
            Thread.sleep(100)
        }
        content.texts().first { it.text == "Bike" }.performClick()
        reading(bike, -90, "Start moving")
        val far = tonesIn(3300)
        reading(bike, -10, "Near you")
        // Over the same 3300 ms, a near reading must give more tones than a far one. The failure
        // message carries both counts.
        assertTrue("$far tones far, then " + tonesIn(3300), tones > far)

        // A rename and the lost-place switch made during the search hold through its next readings.
        content.texts().filterIsInstance<EditText>()[0].setText("My bike")
        content.texts().first { it.text == "Save" }.performClick()
        // The first edit field, Save button and switch belong to Bike's row, the one being
        // searched.
        content.texts().filterIsInstance<Switch>()[0].performClick()
        content.awaitTexts { "My bike" in it }
        reading(bike, -30, "Warmer")
        reading(bike, -90, "Start moving")
        // Index 1 is the first row's title, right after the tab label.
        assertEquals("My bike", content.texts()[1].text.toString())
        assertTrue(content.texts().filterIsInstance<Switch>()[0].isChecked)

        // Picking another device ends the first search; leaving the tab ends the second, and the beeps stop.
        content.texts().first { it.text == "Buds" }.performClick()
        reading(buds, -10, "Near you")
        // Picking Buds has closed the connection that Bike's search opened.
        assertTrue(shadowOf(shadowOf(bike).bluetoothGatts[0]).isClosed)
        content.texts().first { it.text == "Settings" }.performClick()
        // Waits until leaving the tab has closed Buds's connection, and allows 100 ms more before
        // checking that no tones play over 3300 ms.
        repeat(100) { if (!shadowOf(shadowOf(buds).bluetoothGatts[0]).isClosed) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        Thread.sleep(100)
        assertEquals(0, tonesIn(3300))
    }

    @Test
    fun theSearchSoundFollowsTheSettingsAndRestartsOnlyOnAChange() {
        val viewModel = GlobalContext.get().get<AntiTheftViewModel>()
        // Sorted by name, so bike and buds here are list items that shadow the fields of the same
        // names.
        val (bike, buds) = viewModel.awaitList { it.devices.size == 2 }.devices
        // Writing mutableState selects bike without opening a connection, so searchSound can be
        // fed made-up readings.
        viewModel.mutableState.value = (viewModel.state.value as LoadedState).copy(selected = bike)
        val tracker = viewModel.resourceTracker
        val sound = viewModel.soundController
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        val earbuds = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()
        // Each reading is the item marked connected and under a distance search, with the given
        // RSSI and audio output.
        fun reading(rssi: Int, audio: AudioDeviceInfo? = null, device: BluetoothFullDeviceItem = bike) = device.copy(
            connectionState = Connected, audioDeviceInfo = audio, searchState = DeviceStateInput.DISTANCE,
            signalStrength = SignalStrength(rssi, 0, -100, -50)
        )
        fun settings(lostDeviceSound: Boolean, sound: Boolean, vibration: Boolean) {
            runBlocking { viewModel.updateSettings { it.isLostDeviceSoundOn = lostDeviceSound; it.isSoundOn = sound; it.isVibrationOn = vibration } }
            // Waits until the state shows the new settings, so searchSound below sees them.
            viewModel.awaitList { it.selected != null && it.settings == SettingsData(lostDeviceSound, sound, vibration) }
        }

        // Sound and vibration on: the phone beeps at its music volume (6 of 15), every 1100 ms far, 300 ms near; the
        // vibration loop starts again only when the interval changes.
        settings(lostDeviceSound = false, sound = true, vibration = true)
        // The beep volume 0.4 is 6 / 15 of the music stream.
        viewModel.searchSound(reading(-90))
        assertEquals(Beep(0.4f, 1100, null), sound.beep)
        val far = tracker.vibrationJob!!
        viewModel.searchSound(reading(-91))
        // A reading of -91 keeps the interval, so the same vibration job goes on.
        assertSame(far, tracker.vibrationJob)
        viewModel.searchSound(reading(-10))
        // Near, the interval drops to 300 ms, so the far job is cancelled and a new loop runs.
        assertTrue(far.isCancelled)
        assertEquals(300, tracker.vibrationInterval)
        assertEquals(Beep(0.4f, 300, null), sound.beep)

        // The lost-device sound plays loudest on the device's own audio output, and on the phone when it has none.
        settings(lostDeviceSound = true, sound = true, vibration = true)
        viewModel.searchSound(reading(-10, earbuds))
        // With earbuds present, the beep goes to that output at 15 instead of the phone's 0.4.
        assertEquals(Beep(15f, 300, earbuds), sound.beep)
        viewModel.searchSound(reading(-10))
        assertEquals(Beep(0.4f, 300, null), sound.beep)

        // Sound and vibration off stop both; so does a reading of a device other than the searched one.
        settings(lostDeviceSound = false, sound = false, vibration = false)
        viewModel.searchSound(reading(-10))
        assertEquals(null, sound.beep)
        assertEquals(null, tracker.vibrationJob)
        settings(lostDeviceSound = false, sound = true, vibration = true)
        viewModel.searchSound(reading(-10))
        viewModel.searchSound(reading(-10, device = buds))
        // Sound was switched back on just before, so only the reading of buds, not the searched
        // bike, can have stopped both.
        assertEquals(null, sound.beep)
        assertEquals(null, tracker.vibrationJob)
    }

    @Test
    fun aScanWithBluetoothOffAsksToTurnItOn() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(adapter).setEnabled(false)
        val viewModel = GlobalContext.get().get<AntiTheftViewModel>()
        with(BluetoothScanStart()) { viewModel.invoke() }
        assertEquals(ScanningState.BluetoothDisabled, viewModel.scanState.value)
        // Besides the state change, the system request to enable Bluetooth is started.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theLastLostPlaceOpensInMaps() {
        val place = android.location.Location("gps").apply { latitude = 50.45; longitude = 30.52 }
        runBlocking {
            // The place is stored under the name Bike, with Bike's address.
            GlobalContext.get().get<PreferencesRepository>().saveDisconnectionLocation(
                com.ua.selvirex.antitheft.models.bluetooth.DisconnectionLocationKt.toDisconnectionLocation(
                    place, "Bike", bike.address, com.ua.selvirex.antitheft.enums.BleDeviceType.MISCELLANEOUS, null))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown<TextView>(activity) { it.text.toString() == "Bluetooth search" }.performClick()
        shown<TextView>(activity) { it.text.toString() == "Show the last place on the map" }.performClick()
        // The geo URI's query carries the latitude, the longitude and, in brackets, the device
        // name as the label.
        assertEquals("geo:0,0?q=50.45,30.52(Bike)", awaitStarted().dataString)
    }
}
