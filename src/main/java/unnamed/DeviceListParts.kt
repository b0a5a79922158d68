// The Bluetooth device list's parts that AntiTheftViewModel names: the repositories under the names it
// gives them, its actions, states and events, and the jobs its actions launch.
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.media.AudioManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import com.google.android.gms.maps.model.LatLng
import com.ua.selvirex.antitheft.AddressUtils
import com.ua.selvirex.antitheft.BluetoothEnabler
import com.ua.selvirex.antitheft.Connected
import com.ua.selvirex.antitheft.MediaPlayerManager
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothFullDeviceItem
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothSearchSettings
import com.ua.selvirex.antitheft.models.bluetooth.DisconnectionLocation
import com.ua.selvirex.antitheft.models.bluetooth.SignalStrength
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The stored settings (the search's sound and vibration switches, the monitored devices). */
typealias SettingsRepository = PreferencesRepository

/** Where each device was lost. */
typealias HistoryRepository = PreferencesRepository

/** Whether the app is paid. */
typealias FeatureRepository = AlarmStatusSource

/** Whether Bluetooth is on. */
typealias ServiceController = BluetoothEnabler

/** The lost-device sound. */
typealias AlarmPlayer = MediaPlayerManager

/** The search's beeps. */
typealias SoundController = SoundPlayer

typealias SettingsData = BluetoothSearchSettings

typealias IntentEvent = LaunchIntentEvent

/** The devices whose signal is being tracked: a GATT connection each, its RSSI read once a second. */
class ConnectionRepository(private val context: Context, private val classifier: DeviceClassifier) {
    /**
     * Maps a device address to its running connect job. ActionTask kind 0 puts its own job here,
     * and kind 1 removes and cancels it, so each address has at most one live search.
     */
    val jobs = ConcurrentHashMap<String, Job>()

    /** Whether Bluetooth is on: the current state, then each change of the adapter's state. */
    val gate: Flow<Boolean> = context.broadcasts(BluetoothAdapter.ACTION_STATE_CHANGED)
        .map { adapterOn() }.onStart { emit(adapterOn()) }

    /** The paired devices' changes: bond, link (connected or dropped) and alias broadcasts. */
    val disconnect: Flow<Intent> = context.broadcasts(
        BluetoothDevice.ACTION_BOND_STATE_CHANGED, BluetoothDevice.ACTION_ACL_CONNECTED,
        BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothDevice.ACTION_ALIAS_CHANGED
    )

    /** The lost-device alarm: on when a tracked, monitored device drops its link. */
    val alarmState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * A device without a Bluetooth adapter reads as off.
     */
    private fun adapterOn() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled == true

    /**
     * The GATT connection opens when collection starts (autoConnect false) and closes when
     * collection ends. Readings reach the channel through RssiCallback, and the map casts each one
     * to RssiEvent, so the callback must send only RssiEvent values.
     */
    fun readings(device: BluetoothDevice): Flow<Int> = callbackFlow<Any?> {
        val gatt = device.connectGatt(context, false, RssiCallback(StateListener(this), classifier, Ref.ObjectRef<Int?>()))
        // Marks a reading as in progress; RssiCallback passes readings on only while this is set.
        classifier.state.value = ActiveState
        // The poll runs in the producer's scope, so closing the flow cancels it. readRemoteRssi
        // only asks for a reading, and the value arrives later through the callback.
        launch {
            while (isActive) {
                gatt.readRemoteRssi()
                delay(1000)
            }
        }
        // Keeps the producer open until the collector cancels. Only then is the state cleared and
        // the connection closed, so the link lives exactly as long as the collection does.
        awaitClose {
            classifier.state.value = null
            gatt.close()
        }
    }.map { (it as RssiEvent).rssi }
}

/**
 * The marker value that DeviceClassifier.state holds while a device's signal is read.
 */
object ActiveState

/** A signal reading and the one before it (null at the first). */
data class RssiEvent(val previous: Int?, val rssi: Int)

/** What the device list asks of AntiTheftViewModel.handleAction. */
interface DevicesAction

object CheckPermissionsAction : DevicesAction
object LocateAction : DevicesAction
object MapClickAction : DevicesAction
class OpenSettingsAction : DevicesAction
class AddDeviceAction : DevicesAction
class DeleteDeviceAction(val device: BluetoothFullDeviceItem) : DevicesAction
class ShowLocationAction(val device: BluetoothFullDeviceItem?) : DevicesAction
class UpdateDeviceAction(val device: BluetoothFullDeviceItem) : DevicesAction
class RenameDeviceAction(val device: BluetoothFullDeviceItem, val name: String) : DevicesAction
class SelectDeviceAction(val device: BluetoothFullDeviceItem) : DevicesAction
class ToggleMonitoringAction(val device: BluetoothFullDeviceItem, val enabled: Boolean) : DevicesAction
/**
 * Carries a function that changes the settings; SaveTask hands it to updateSettings.
 */
class SaveAction(val change: (SettingsData) -> Unit) : DevicesAction
/**
 * Carries the lost place's name and coordinates; ActionTask kind 2 dispatches it once a place is
 * found.
 */
class OpenMapAction(val name: String, val location: LatLng) : DevicesAction
/**
 * Starts the search for a device: ActionTask kind 0 collects its readings until cancelled.
 */
class ConnectAction(val device: BluetoothFullDeviceItem) : DevicesAction
/**
 * Ends the search: ActionTask kind 1 cancels the device's job, which runs that job's finally and
 * stops its sound.
 */
class DisconnectAction(val device: BluetoothFullDeviceItem) : DevicesAction

/**
 * The loaded list: the paired devices, the one being searched for with its hot/cold label, the search
 * settings, the last place where a device was lost, whether Bluetooth is on and where the phone is.
 */
data class LoadedState(
    val devices: List<BluetoothFullDeviceItem>,
    val selected: BluetoothFullDeviceItem? = null,
    val label: ValueFormat? = null,
    val settings: SettingsData = SettingsData(),
    val lastLocation: DisconnectionLocation? = null,
    val isBluetoothOn: Boolean = true,
    val phoneLocation: Location? = null
)

class NavigationEvent(val destination: Any)
object PermissionsDestination
/**
 * Emitted when showing the lost place finds none, or when the phone's location comes back null.
 */
object NoLocationEvent

/** The Bluetooth permissions that the list still lacks. */
class PermissionsEvent(val missing: List<String>)

/**
 * This is a compare-and-set loop. If another writer changed the state between the read and the
 * set, the change is applied again to the fresh value, so change may run more than once and must
 * depend only on its input. Until a LoadedState exists, it does nothing.
 */
private fun AntiTheftViewModel.update(change: (LoadedState) -> LoadedState) {
    while (true) {
        val current = mutableState.value as? LoadedState ?: return
        if (mutableState.compareAndSet(current, change(current))) return
    }
}

/** The broadcasts of the given actions. */
private fun Context.broadcasts(vararg actions: String): Flow<Intent> = callbackFlow {
    // trySend does not block the receiver's onReceive. An intent that does not fit in the
    // channel's buffer is dropped.
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            trySend(intent)
        }
    }
    // Each collector registers its own receiver when collection starts. The filter holds every
    // given action.
    registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } }, Context.RECEIVER_EXPORTED)
    // The receiver is unregistered when the collector cancels, so none outlives its flow.
    awaitClose { unregisterReceiver(receiver) }
}

/**
 * All tasks here use the context of the repository's Bluetooth helper.
 */
private val AntiTheftViewModel.context: Context get() = bluetoothRepository.bluetoothHelper.context

/** The loudest volume of the music stream, the one the alarm player plays on. */
fun AntiTheftViewModel.audioVolume(): Int =
    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)

/** A job in the compiled shape that launch takes (a Function2 of scope and continuation); run is its body. */
abstract class DeviceListTask : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // The task's body, run with the scope that launch supplies.
    abstract suspend fun run(scope: CoroutineScope)

    // Wraps run in a suspend lambda and starts it at once on the caller's thread with the given
    // completion. The result is COROUTINE_SUSPENDED when it suspends, otherwise its result, which
    // is the shape a launch block takes.
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

/** The observers started with the view model (DeviceListObservers): 0 the list's sources, 1 the alarm, 2 the devices' changes. */
class ObserveTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?, private val kind: Int)  : DeviceListTask() {
    /**
     * Each kind collects forever, so the job ends only when it is cancelled; any kind other than 0
     * and 1 watches the devices' changes.
     */
    override suspend fun run(scope: CoroutineScope) {
        val observers = DeviceListObservers(viewModel)
        when (kind) {
            0 -> observers()
            1 -> observers.watchAlarmState()
            else -> observers.watchDisconnect()
        }
    }
}

/** Lists the paired devices, each under its alias once renamed, with its lost place. */
class LoadDevicesTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?)  : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        val repository = viewModel.bluetoothRepository
        // Each bonded device's entry comes from repository.pairDevice, looked up by its address.
        val devices = repository.loadBondedDevices().map { info ->
            val item = repository.pairDevice(info.address)
            // A non-null system alias replaces the entry's id; otherwise the id stays as built.
            item.copy(id = repository.deviceClassifier.getRemoteDevice(info.address).alias ?: item.id)
        }
        // Picks the newest lost place, by timestamp, across all devices; it is null when no device
        // has one.
        val lastLocation = devices.mapNotNull { it.disconnectionLocation }.maxByOrNull { it.timestamp }
        val settings = viewModel.settingsRepository.getBluetoothSearchSettings()
        val current = viewModel.mutableState.value as? LoadedState
        // Re-selects the fresh entry with the same address, so the selected device shows the new
        // data. If that device is no longer bonded, the old selected entry is kept.
        val selected = devices.firstOrNull { it.address == current?.selected?.address }
        // The first load starts from LoadedState defaults. Later loads keep the label and the
        // phone location and replace the other listed fields.
        viewModel.mutableState.value = (current ?: LoadedState(devices)).copy(
            devices = devices, selected = selected ?: current?.selected, lastLocation = lastLocation, settings = settings,
            isBluetoothOn = viewModel.serviceController.isEnabled()
        )
    }
}

/**
 * The actions' jobs, by kind: 0 connect (the search: the device's readings, each updating it and its sound), 1
 * disconnect, 2 show the lost place, 3 update, 4 rename, 5 add, 6 select (and connect), 7 monitoring.
 */
class ActionTask(
    private val viewModel: AntiTheftViewModel,
    private val action: DevicesAction,
    completion: Continuation<*>?,
    private val kind: Int
) : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val item = (action as ConnectAction).device
                val device = viewModel.bluetoothRepository.deviceClassifier.getRemoteDevice(item.address)
                // put returns any earlier job for the same address, and that job is cancelled, so
                // only one search per device runs. The job stored is the one this task runs in.
                viewModel.connectionRepository.jobs.put(item.address, coroutineContext[Job]!!)?.cancel()
                var first: Int? = null
                try {
                    viewModel.connectionRepository.readings(device).collect { rssi ->
                        val start = first ?: rssi.also { first = it }
                        // The strength's bounds come from SignalStrength.rssiRange, taking its
                        // last value before its first.
                        val signal = SignalStrength(rssi, SignalStrength.rssiRange.last, SignalStrength.rssiRange.first, start)
                        val update = item.copy(
                            connectionState = Connected, signalStrength = signal, searchState = DeviceStateInput.DISTANCE,
                            audioDeviceInfo = viewModel.bluetoothRepository.audioLookup.lookup(item.address)
                        )
                        // The reading goes through handleAction as an update, so the list merges
                        // it the same way as any other update.
                        viewModel.handleAction(UpdateDeviceAction(update))
                        viewModel.searchSound(update)
                    }
                } finally {
                    // The search stopped (DisconnectAction, or its view model's scope ended): so do its beeps.
                    viewModel.resourceTracker.stopSearch()
                    viewModel.soundController.stop()
                }
            }
            // If the device has no running job, nothing happens. Otherwise cancelling ends the
            // collection and runs that job's finally.
            1 -> viewModel.connectionRepository.jobs.remove((action as DisconnectAction).device.address)?.cancel()
            2 -> {
                val device = (action as ShowLocationAction).device
                // With a device, the stored place is looked up by the device's name; without one,
                // the newest place from the last load is used.
                val location = if (device != null) viewModel.historyRepository.getDisconnectionLocation(device.name)
                else (viewModel.mutableState.value as? LoadedState)?.lastLocation
                if (location == null) viewModel.mutableEvents.emit(NoLocationEvent)
                else viewModel.handleAction(OpenMapAction(location.name, LatLng(location.latitude, location.longitude)))
            }
            3 -> {
                val update = (action as UpdateDeviceAction).device
                // Replaces the device with the update's address by its current entry changed by only what the update
                // brings, so that a rename or a switch made during the search holds.
                val changed = { current: BluetoothFullDeviceItem ->
                    if (current.address != update.address) current
                    else current.copy(
                        connectionState = update.connectionState, audioDeviceInfo = update.audioDeviceInfo,
                        signalStrength = update.signalStrength, searchState = update.searchState
                    )
                }
                // The merge goes through the compare-and-set loop, so a concurrent change of the
                // state is not lost.
                viewModel.update { state ->
                    val selected = state.selected?.takeIf { it.address == update.address }
                    state.copy(
                        devices = state.devices.map(changed),
                        selected = state.selected?.let(changed),
                        label = if (selected == null) state.label else BluetoothRepository.toDistanceState(
                            viewModel.bluetoothRepository, false, update.signalStrength?.rssi, update.searchState, update.signalStrength
                        )
                    )
                }
            }
            4 -> {
                val rename = action as RenameDeviceAction
                // The alias is set on the system's device, and the refresh lists the devices again
                // so that the new alias becomes the entry's id.
                viewModel.bluetoothRepository.deviceClassifier.getRemoteDevice(rename.device.address).setAlias(rename.name)
                viewModel.refreshDevices()
            }
            // Adding a device opens the system Bluetooth settings through an event; the pairing
            // itself happens there.
            5 -> viewModel.mutableEvents.emit(IntentEvent(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)))
            6 -> {
                val item = (action as SelectDeviceAction).device
                // The label is cleared so that the previous device's hot/cold reading does not
                // show for the new selection.
                viewModel.update { it.copy(selected = item, label = null) }
                // The state is re-read after the update. Because the update does nothing until the
                // list is loaded, no connect happens before then.
                val state = viewModel.mutableState.value
                if (state is LoadedState) {
                    Tracker.logger.info(
                        "Connection Flow:\n name: %s\n connectionState: %s\n audioDeviceInfo: %b",
                        item.name, item.connectionState, item.audioDeviceInfo != null
                    )
                    // This checks that the selection is still this device, since another writer
                    // may have changed it in between.
                    if (state.selected?.address == item.address) {
                        // A connect action is dispatched when the device is already connected or reports itself as
                        // connectable.
                        if (item.connectionState == Connected || item.isConnectable) {
                            viewModel.handleAction(ConnectAction(item))
                        }
                    }
                }
            }
            7 -> {
                val toggle = action as ToggleMonitoringAction
                // Monitoring is stored under the device's name, and the refresh shows the new
                // value.
                viewModel.settingsRepository.setSaveDisconnectionLocation(toggle.device.name, toggle.enabled)
                viewModel.refreshDevices()
            }
        }
    }
}

/**
 * The search's sound on each reading of a device: the vibration loop (VibrationLoopTask) on the tracker, restarted only when
 * the beep interval changed, and the beeps of the sound controller, on the device's own audio output for the
 * lost-device sound, else on the phone; a reading of a device other than the searched one stops both.
 */
fun AntiTheftViewModel.searchSound(update: BluetoothFullDeviceItem) {
    val tracker = resourceTracker
    val soundPlayer = soundController
    val state = mutableState.value
    val searchResult = update.signalStrength
    val address = update.address
    val audioDeviceInfo = update.audioDeviceInfo
    // Until the list is loaded, nothing happens, and not even the stopping below runs.
    if (state is LoadedState) {
        val searchState = update.searchState
        val device = state.selected
        // Only an update for the device currently searched sounds. Updates for other addresses stop both the beep
        // loop and the sound.
        if (device != null && device.address == address) {
            Tracker.logger.info(
                "Search Flow:\n name: %s(%s)\n searchState: %s\n signalStrength: %s",
                device.name, AddressUtils.maskAddress(address), searchState, searchResult
            )
            val sound = state.settings
            // Sound decisions run only when there is a search result and the search state is the distance search.
            // Any other combination stops the vibration loop and the sound.
            if (searchResult != null && searchState == DeviceStateInput.DISTANCE) {
                val logger = Tracker.logger
                logger.info(
                    "Sound State:\n isSoundOn: %b\n isLostDeviceSoundOn: %b\n audioDeviceInfo: %b",
                    sound.isSoundOn, sound.isLostDeviceSoundOn, audioDeviceInfo != null
                )
                // A different audio output device stops the current playback, so it can start again on the new
                // device below.
                if (device.audioDeviceInfo != audioDeviceInfo) {
                    soundPlayer.stop()
                    logger.info("Stop to Restart playing")
                }
                // The beep interval: SignalStrength.visualIntensity, shorter as the signal rises.
                val interval = searchResult.visualIntensity
                if (sound.isVibrationOn) {
                    val scope = ViewModelScopes.of(this)
                    val vibrationInterval = tracker.vibrationInterval
                    // restart the vibration loop only when the signal strength changed its interval
                    if (vibrationInterval == null || vibrationInterval != interval) {
                        // The old loop is stopped before the new one starts, so at most one
                        // vibration loop runs.
                        tracker.stopSearch()
                        tracker.vibrationInterval = interval
                        // For an interval of zero or less, the interval is still recorded but no
                        // loop starts, so the same value does not retry on each reading.
                        if (interval > 0) {
                            tracker.vibrationJob = CoroutineLauncher.launch(scope, null, null, VibrationLoopTask(tracker, interval, null), 3)
                        }
                    }
                } else {
                    tracker.stopSearch()
                }
                // The lost-device sound uses the stored sound spec volume unscaled, and it needs an audio device.
                // Otherwise the normal sound uses the current spec's volume divided by 15 (15 gives 1.0, 6 gives 0.4)
                // and no device.
                if (sound.isLostDeviceSoundOn && audioDeviceInfo != null) {
                    // startSound is called on every reading in the distance search, with the
                    // current beep interval.
                    soundPlayer.startSound(
                        ViewModelScopes.of(this), soundPlayer.soundSpecState.value.volume, interval, update.audioDeviceInfo
                    )
                } else {
                    val soundOn = sound.isSoundOn
                    if (soundOn) {
                        soundPlayer.startSound(ViewModelScopes.of(this), soundPlayer.currentSpec().volume / 15.0f, interval, null)
                    } else {
                        soundPlayer.stop()
                    }
                }
            } else {
                tracker.stopSearch()
                soundPlayer.stop()
            }
        } else {
            tracker.stopSearch()
            soundPlayer.stop()
        }
    }
}

/** The search's vibration: a short pulse every interval ms until the tracker stops it. */
class VibrationLoopTask(private val tracker: ResourceTracker, private val interval: Int, completion: Continuation<*>?) : DeviceListTask() {
    /**
     * The loop has no exit of its own; it ends only when its job is cancelled while it waits in
     * delay.
     */
    override suspend fun run(scope: CoroutineScope) {
        val vibrator = tracker.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        while (true) {
            // Each pulse lasts 50 ms at the default amplitude. vibrate returns at once, so a pulse
            // starts about every interval ms.
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            delay(interval.toLong())
        }
    }
}

/** Asks for the Bluetooth permissions that are missing. */
class IndexedSuspendTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?, private val kind: Int)  : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        // Both permissions are checked every time, and only the missing ones are reported.
        val permissions = listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val missing = permissions.filter { !viewModel.context.hasAll(it) }
        // When nothing is missing, no event is emitted.
        if (missing.isNotEmpty()) viewModel.mutableEvents.emit(PermissionsEvent(missing))
    }
}

/** Reads whether Bluetooth is on and lists the devices again. */
class StatusTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?) : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        // The Bluetooth flag changes only once the list is loaded, but the devices are listed
        // again in either case.
        viewModel.update { it.copy(isBluetoothOn = viewModel.serviceController.isEnabled()) }
        viewModel.refreshDevices()
    }
}

class SaveTask(private val viewModel: AntiTheftViewModel, private val action: SaveAction, completion: Continuation<*>?)  : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        // The change function is applied to the stored settings by updateSettings.
        viewModel.updateSettings(action.change)
    }
}

/** Where the phone is now, for the map beside the lost place. */
class LocateTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?) : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        val location = viewModel.locationHelper.requestCurrentLocation(5000L)
        // If no location comes back, a NoLocationEvent is emitted. Otherwise the phone's location
        // is stored, but only once the list is loaded.
        if (location == null) viewModel.mutableEvents.emit(NoLocationEvent)
        else viewModel.update { it.copy(phoneLocation = location) }
    }
}
