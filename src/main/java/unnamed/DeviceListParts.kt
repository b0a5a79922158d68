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
import android.provider.Settings
import com.google.android.gms.maps.model.LatLng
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

/** The paired devices, their lost places and their types, under the name the device list gives them. */
typealias BluetoothRepository = DeviceSearchViewModel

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
typealias SoundController = DeviceRepository

typealias SettingsData = BluetoothSearchSettings

typealias IntentEvent = LaunchIntentEvent

/** The devices whose signal is being tracked: a GATT connection each, its RSSI read once a second. */
class ConnectionRepository(private val context: Context, private val classifier: DeviceClassifier) {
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

    private fun adapterOn() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled == true

    fun readings(device: BluetoothDevice): Flow<Int> = callbackFlow<Any?> {
        val gatt = device.connectGatt(context, false, RssiCallback(StateListener(this), classifier, Ref.ObjectRef<Int?>()))
        classifier.state.value = ActiveState
        launch {
            while (isActive) {
                gatt.readRemoteRssi()
                delay(1000)
            }
        }
        awaitClose {
            classifier.state.value = null
            gatt.close()
        }
    }.map { (it as RssiEvent).rssi }
}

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
class SaveAction(val change: (SettingsData) -> Unit) : DevicesAction
class OpenMapAction(val name: String, val location: LatLng) : DevicesAction
class ConnectAction(val device: BluetoothFullDeviceItem) : DevicesAction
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
object NoLocationEvent

/** The Bluetooth permissions that the list still lacks. */
class PermissionsEvent(val missing: List<String>)

private fun AntiTheftViewModel.update(change: (LoadedState) -> LoadedState) {
    while (true) {
        val current = mutableState.value as? LoadedState ?: return
        if (mutableState.compareAndSet(current, change(current))) return
    }
}

/** The broadcasts of the given actions. */
private fun Context.broadcasts(vararg actions: String): Flow<Intent> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            trySend(intent)
        }
    }
    registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } }, Context.RECEIVER_EXPORTED)
    awaitClose { unregisterReceiver(receiver) }
}

private val AntiTheftViewModel.context: Context get() = bluetoothRepository.locationSource.context

/** The loudest volume of the music stream, the one the alarm player plays on. */
fun AntiTheftViewModel.audioVolume(): Int =
    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)

/** A job in the compiled shape that launch takes (a Function2 of scope and continuation); run is its body. */
abstract class DeviceListTask : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun run(scope: CoroutineScope)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

/** The observers started with the view model (ServiceStartCoroutine): 0 the list's sources, 1 the alarm, 2 the devices' changes. */
class ObserveTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?, private val kind: Int)  : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        val observers = ServiceStartCoroutine(viewModel)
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
        val devices = repository.loadBondedDevices().map { info ->
            val item = repository.pairDevice(info.address)
            item.copy(id = repository.adapterSource.classify(info.address).alias ?: item.id)
        }
        val lastLocation = devices.mapNotNull { it.disconnectionLocation }.maxByOrNull { it.timestamp }
        val settings = viewModel.settingsRepository.getBluetoothSearchSettings()
        val current = viewModel.mutableState.value as? LoadedState
        val selected = devices.firstOrNull { it.address == current?.selected?.address }
        viewModel.mutableState.value = (current ?: LoadedState(devices)).copy(
            devices = devices, selected = selected ?: current?.selected, lastLocation = lastLocation, settings = settings,
            isBluetoothOn = viewModel.serviceController.isEnabled()
        )
    }
}

/** The actions' jobs, by kind: 0 connect, 1 disconnect, 2 show the lost place, 3 update, 4 rename, 5 add, 6 select, 7 monitoring. */
class ActionTask(
    private val viewModel: AntiTheftViewModel,
    private val action: DevicesAction,
    completion: Continuation<*>?,
    private val kind: Int
) : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        val vm = viewModel
        when (kind) {
            0 -> {
                val item = (action as ConnectAction).device
                val device = vm.bluetoothRepository.adapterSource.classify(item.address)
                vm.connectionRepository.jobs.put(item.address, coroutineContext[Job]!!)?.cancel()
                var first: Int? = null
                vm.connectionRepository.readings(device).collect { rssi ->
                    val start = first ?: rssi.also { first = it }
                    val signal = SignalStrength(rssi, SignalStrength.rssiRange.last, SignalStrength.rssiRange.first, start)
                    vm.handleAction(UpdateDeviceAction(item.copy(
                        connectionState = Connected, signalStrength = signal, searchState = DeviceStateInput.DISTANCE
                    )))
                }
            }
            1 -> vm.connectionRepository.jobs.remove((action as DisconnectAction).device.address)?.cancel()
            2 -> {
                val device = (action as ShowLocationAction).device
                val location = if (device != null) vm.historyRepository.getDisconnectionLocation(device.name)
                else (vm.mutableState.value as? LoadedState)?.lastLocation
                if (location == null) vm.mutableEvents.emit(NoLocationEvent)
                else vm.handleAction(OpenMapAction(location.name, LatLng(location.latitude, location.longitude)))
            }
            3 -> {
                val device = (action as UpdateDeviceAction).device
                vm.update { state ->
                    val selected = state.selected?.takeIf { it.address == device.address }?.let { device }
                    state.copy(
                        devices = state.devices.map { if (it.address == device.address) device else it },
                        selected = selected ?: state.selected,
                        label = if (selected == null) state.label else DeviceSearchViewModel.toDistanceState(
                            vm.bluetoothRepository, false, device.signalStrength?.rssi, device.searchState, device.signalStrength
                        )
                    )
                }
            }
            4 -> {
                val rename = action as RenameDeviceAction
                vm.bluetoothRepository.adapterSource.classify(rename.device.address).setAlias(rename.name)
                vm.refreshDevices()
            }
            5 -> vm.mutableEvents.emit(IntentEvent(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)))
            6 -> vm.update { it.copy(selected = (action as SelectDeviceAction).device, label = null) }
            7 -> {
                val toggle = action as ToggleMonitoringAction
                vm.settingsRepository.setSaveDisconnectionLocation(toggle.device.name, toggle.enabled)
                vm.refreshDevices()
            }
        }
    }
}

/** Asks for the Bluetooth permissions that are missing. */
class IndexedSuspendTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?, private val kind: Int)  : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        val permissions = listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val missing = permissions.filter { !viewModel.context.hasAll(it) }
        if (missing.isNotEmpty()) viewModel.mutableEvents.emit(PermissionsEvent(missing))
    }
}

/** Reads whether Bluetooth is on and lists the devices again. */
class StatusTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?) : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.update { it.copy(isBluetoothOn = viewModel.serviceController.isEnabled()) }
        viewModel.refreshDevices()
    }
}

class SaveTask(private val viewModel: AntiTheftViewModel, private val action: SaveAction, completion: Continuation<*>?)  : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.updateSettings(action.change)
    }
}

/** Where the phone is now, for the map beside the lost place. */
class LocateTask(private val viewModel: AntiTheftViewModel, completion: Continuation<*>?) : DeviceListTask() {
    override suspend fun run(scope: CoroutineScope) {
        val location = viewModel.locationHelper.requestCurrentLocation(5000L)
        if (location == null) viewModel.mutableEvents.emit(NoLocationEvent)
        else viewModel.update { it.copy(phoneLocation = location) }
    }
}
