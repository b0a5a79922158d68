/*
 * Drives the anti-theft device screen: each DevicesAction becomes either a direct step or a
 * launched coroutine task. Screen state is published through mutableState, and one-off messages,
 * navigation and intents go out through mutableEvents. Most actions launch an ActionTask that
 * carries the view model, the action and an index, some on the main dispatcher and some on the IO
 * dispatcher. Bluetooth disconnect broadcasts arrive through handleDisconnect, which may raise the
 * alarm flag on the connection repository. Several paths end in refreshDevices, which reloads the
 * list.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

import com.google.android.gms.maps.model.LatLng
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.ScanningState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel

class AntiTheftViewModel(
    val bluetoothRepository: BluetoothRepository,
    val settingsRepository: SettingsRepository,
    val connectionRepository: ConnectionRepository,
    val locationHelper: LocationHelper,
    val alarmPlayer: AlarmPlayer,
    val soundController: SoundController,
    val analytics: Analytics,
    val featureRepository: FeatureRepository,
    val serviceController: ServiceController,
    val historyRepository: HistoryRepository,
    // The search's vibration loop (searchSound).
    val resourceTracker: ResourceTracker
) : ViewModel() {
    /**
     * Starts as LoadingState and is typed Any, so readers such as the map click check must cast it
     * to LoadedState before using its fields.
     */
    val mutableState = StateFlows.create<Any>(LoadingState)
    /**
     * Wraps the same mutable flow, so anything written to mutableState is what collectors of state
     * see.
     */
    val state = UiStateStore(mutableState)

    // One slot of buffer: on a shared flow without one, tryEmit drops each event while the screen collects.
    val mutableEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /**
     * A read-only view of mutableEvents for collectors, so only this class emits.
     */
    val events = FlowUtils.asReadOnly(mutableEvents)

    // The nearby-device scan's state (BluetoothScanStart).
    val scanState = MutableStateFlow<ScanningState>(ScanningState.Idle)

    /**
     * Launches three ObserveTask coroutines on the IO dispatcher, each given this view model and a
     * distinct index (0, 1, 2), and then starts the first device load.
     */
    init {
        CoroutineLauncher.launch(ViewModelScopes.of(this), IoDispatcher, null, ObserveTask(this, null, 0), 2)
        CoroutineLauncher.launch(ViewModelScopes.of(this), IoDispatcher, null, ObserveTask(this, null, 1), 2)
        CoroutineLauncher.launch(ViewModelScopes.of(this), IoDispatcher, null, ObserveTask(this, null, 2), 2)
        refreshDevices()
    }

    // Reads the current settings, lets the block change them and stores the result.
    suspend fun updateSettings(block: (SettingsData) -> Unit) {
        // The block changes this same SettingsData instance in place, and that instance is what
        // gets saved; if the block throws, nothing is saved.
        val settings: SettingsData = settingsRepository.getBluetoothSearchSettings()
        block(settings)
        settingsRepository.saveBluetoothSearchSettings(settings)
    }

    override fun onCleared() {
        // The alarm is stopped before the sound controller is released.
        alarmPlayer.stop()
        soundController.release()
    }

    fun handleAction(action: DevicesAction) {
        // Each action is handled once per call; the launched tasks are not awaited, so
        // handleAction returns before their work is done.
        when (action) {
            RefreshAction -> refreshDevices()
            is DeleteDeviceAction -> {
                val address = action.device.address
                // The device is looked up again by its address, because the action holds only the
                // entry shown in the list.
                val device: BluetoothDevice = bluetoothRepository.deviceClassifier.getRemoteDevice(address)
                var removed = false
                try {
                    // removeBond is reached by reflection; any exception is logged and leaves
                    // removed false, so no success message is shown.
                    removed = device.javaClass.getMethod("removeBond").invoke(device) as Boolean
                } catch (e: Exception) {
                    Log2.logger.error(e, "DeleteBluetoothDevice fail")
                }
                if (removed) {
                    mutableEvents.tryEmit(MessageEvent(ResourceText(R.string.success)))
                }
                // The list is reloaded whether or not the bond was removed.
                refreshDevices()
            }
            is ShowLocationAction -> {
                CoroutineLauncher.launch(
                    ViewModelScopes.of(this),
                    MainDispatcherHolder.dispatcher,
                    null,
                    ActionTask(
                        this,
                        action,
                        null,
                        2
                    ),
                    2
                )
            }
            is UpdateDeviceAction -> {
                CoroutineLauncher.launch(
                    ViewModelScopes.of(this),
                    IoDispatcher,
                    null,
                    ActionTask(
                        this,
                        action,
                        null,
                        3
                    ),
                    2
                )
            }
            is RenameDeviceAction -> {
                CoroutineLauncher.launch(
                    ViewModelScopes.of(this),
                    IoDispatcher,
                    null,
                    ActionTask(this, action, null, 4),
                    2
                )
            }
            CheckPermissionsAction -> {
                // The two tasks are launched separately, one on the main dispatcher and one on IO,
                // and nothing here orders them.
                CoroutineLauncher.launch(
                    ViewModelScopes.of(this),
                    MainDispatcherHolder.dispatcher,
                    null,
                    IndexedSuspendTask(
                        this,
                        null,
                        3
                    ),
                    2
                )
                CoroutineLauncher.launch(
                    ViewModelScopes.of(this),
                    IoDispatcher,
                    null,
                    StatusTask(
                        this,
                        null
                    ),
                    2
                )
            }

            is OpenSettingsAction -> mutableEvents.tryEmit(NavigationEvent(PermissionsDestination))
            is AddDeviceAction -> CoroutineLauncher.launch(
                ViewModelScopes.of(this),
                MainDispatcherHolder.dispatcher,
                null,
                ActionTask(
                    this,
                    action,
                    null,
                    5
                ),
                2
            )
            is SelectDeviceAction -> CoroutineLauncher.launch(
                ViewModelScopes.of(this),
                MainDispatcherHolder.dispatcher,
                null,
                ActionTask(
                    this,
                    action,
                    null,
                    6
                ),
                2
            )
            is ToggleMonitoringAction -> {
                // When monitoring is switched off, the alarm stops at once, before the background
                // task runs.
                if (!action.enabled) alarmPlayer.stop()
                CoroutineLauncher.launch(
                    ViewModelScopes.of(this),
                    IoDispatcher,
                    null,
                    ActionTask(
                        this,
                        action,
                        null,
                        7
                    ),
                    2
                )
            }
            is SaveAction -> CoroutineLauncher.launch(
                ViewModelScopes.of(this),
                MainDispatcherHolder.dispatcher,
                null,
                SaveTask(
                    this,
                    action,
                    null
                ),
                2
            )
            LocateAction -> CoroutineLauncher.launch(
                ViewModelScopes.of(this),
                IoDispatcher,
                null,
                LocateTask(
                    this,
                    null
                ),
                2
            )
            is OpenMapAction -> {
                analytics.logEvent("open_google_map_disconnection")
                val name = action.name
                val position: LatLng = action.location
                // With latitude 50.45, longitude 30.52 and name Bike, this gives
                // geo:0,0?q=50.45,30.52(Bike). The name, encoded, shows as the label of the pin.
                val uri = Uri.parse("geo:0,0?q=" + position.latitude + "," + position.longitude + "(" + Uri.encode(name) + ")")
                val intent = Intent("android.intent.action.VIEW", uri)
                // Restricts the view intent to the Google Maps app; the screen receives it as an
                // IntentEvent.
                intent.setPackage("com.google.android.apps.maps")
                mutableEvents.tryEmit(IntentEvent(intent))
            }
            is ConnectAction -> CoroutineLauncher.launch(
                ViewModelScopes.of(this),
                IoDispatcher,
                null,
                ActionTask(
                    this,
                    action,
                    null,
                    0
                ),
                2
            )
            is DisconnectAction -> CoroutineLauncher.launch(
                ViewModelScopes.of(this),
                null,
                null,
                ActionTask(
                    this,
                    action,
                    null,
                    1
                ),
                3
            )
            MapClickAction -> {
                // The cast gives null while the state is still LoadingState, so a click before
                // loading ends gets NoLocationEvent.
                if ((mutableState.value as? LoadedState)?.lastLocation != null) {
                    // Re-enters handleAction, so the map opens through the same ShowLocationAction
                    // path with a null argument.
                    handleAction(ShowLocationAction(null))
                } else {
                    mutableEvents.tryEmit(NoLocationEvent)
                }
            }
        }
    }

    // The lost-device alarm rings the default alarm sound, looping, until it is turned off.
    fun handleAlarm(on: Boolean) {
        // The volume comes from audioVolume() at the moment play is called; a later volume change
        // does not affect a sound already playing.
        if (on) alarmPlayer.play(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), audioVolume(), true, 0)
        else alarmPlayer.stop()
    }

    // A device whose signal is tracked and whose monitoring is on raises the alarm when its link
    // drops; every change lists the devices again.
    suspend fun handleDisconnect(intent: Intent) {
        @Suppress("DEPRECATION")
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        // An intent for any other action, or one with no device, skips the alarm but still reloads
        // the list; an ACL_CONNECTED broadcast, for example, only refreshes.
        if (intent.action == BluetoothDevice.ACTION_ACL_DISCONNECTED && device != null &&
            connectionRepository.jobs.containsKey(device.address) && settingsRepository.isSaveDisconnectionLocation(device.name)
        ) {
            // emit suspends until the shared alarm flag accepts the value, so the refresh below
            // runs after it.
            connectionRepository.alarmState.emit(true)
        }
        refreshDevices()
    }

    fun refreshDevices() {
        // Each call launches a new LoadDevicesTask; this method does not cancel a load that is
        // still running.
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, LoadDevicesTask(this, null), 3)
    }
}
