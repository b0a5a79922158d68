/*
 * Drives the disconnect-alarm settings screen: it turns stored settings, sync and connection flags
 * and two permission checks into one screen state, and turns screen events into edits of the
 * stored settings or messages to paired watch nodes. In init, a combine of the repository snapshot
 * with the sanitizer's syncing and connected flows rebuilds the whole state whenever any of the
 * three emits. Most edits go through loadAndApply, which loads, changes, sanitizes and saves the
 * settings under one lock shared by all instances. syncCheck refreshes only the two permission
 * flags in the current state and turns the disconnect alarm on once both are newly met. Errors go
 * out on eventFlow rather than in the state.
 */
package unnamed

import android.icu.text.MeasureFormat
import android.icu.util.MeasureUnit
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.ua.selvirex.antitheft.enums.AlarmDuration
import com.ua.selvirex.antitheft.models.SmartSearchSettings
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.lifecycle.ViewModel

/**
 * The permission and optimization checkers are asked afresh on every state build and every
 * syncCheck; their results are never cached here.
 */
class AlarmSyncViewModel(
    val alarmRepository: AlarmSettingsRepository,
    val connectionMonitor: AlarmSettingsSanitizer,
    val locationSync: DeviceLocationSync,
    val uriResolver: UriResolver,
    val settingsStore: PreferencesRepository,
    val torchController: TorchController,
    val wearNodeManager: WearNodeManager,
    val resourceTracker: ResourceTracker,
    val screenBrightness: ScreenBrightness,
    val soundPlayer: SoundPlayer,
    val alarmStatusSource: AlarmStatusSource,
    val analyticsLogger: Analytics,
    val permissionChecker: PermissionChecker,
    val optimizationChecker: OptimizationChecker,
    val overlayPermission: RetryPolicy,
) : ViewModel() {

    /**
     * Holds LoadingState until the combine in init first emits; syncCheck and the two-argument
     * buildUiState act only on an AlarmUiState, so they leave the state alone until then.
     */
    val uiStateStore = MutableStateFlow<AlarmScreenState>(LoadingState)
    val uiState = uiStateStore.asStateFlow()
    /**
     * Made with no replay and no buffer, so emit suspends until each current collector takes the
     * event, and an event emitted while nothing collects eventFlow is dropped.
     */
    val eventChannel = MutableSharedFlow<ScreenEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    init {
        // Runs on Dispatchers.IO because each rebuild queries both checkers, resolves the ringtone
        // URI and reads volume information; the collection lasts as long as viewModelScope, which
        // ends when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                alarmRepository.snapshot,
                connectionMonitor.isSyncing,
                connectionMonitor.isConnected,
            ) { snapshot, isSyncing, isConnected ->
                buildUiState(this@AlarmSyncViewModel, snapshot, isSyncing, isConnected)
            }.collectLatest { state ->
                uiStateStore.value = state
            }
        }
    }

    /**
     * Frees the player, the torch's pending task and the tracked resources; coroutines in
     * viewModelScope are cancelled by the ViewModel itself on clearing, so they need no step here.
     */
    override fun onCleared() {
        soundPlayer.release()
        torchController.delayedTask.cancel()
        resourceTracker.release()
    }

    fun handleEvent(event: AlarmEvent) {
        // Each event starts its own coroutine and returns at once; edits that reach loadAndApply
        // are made one at a time by its lock, and the rest are handed to SettingsFlowCoroutine or
        // FlashToggleCoroutine.
        when (event) {
            is StartSyncEvent -> viewModelScope.launch(Dispatchers.IO) {
                // StartSyncEvent and NoneEvent both only push the current settings to the watch
                // nodes.
                uploadSyncSettings(this@AlarmSyncViewModel)
            }
            is StopSyncEvent -> viewModelScope.launch(Dispatchers.IO) {
                // Stopping only records the disconnect alarm as off and logs it; nothing is sent
                // to the watch here.
                saveDisconnectState(false)
            }
            is RefreshEvent -> viewModelScope.launch(Dispatchers.IO) {
                // Refresh first waits, for up to five short polls, for battery optimization to be
                // allowed, then re-reads the permissions.
                runSyncLoop(this@AlarmSyncViewModel)
            }
            is RetryEvent -> viewModelScope.launch(Dispatchers.IO) {
                // Retry re-reads the permissions at once, without the polling that RefreshEvent
                // adds.
                syncCheck()
            }
            NoneEvent -> viewModelScope.launch(Dispatchers.IO) {
                uploadSyncSettings(this@AlarmSyncViewModel)
            }
            is ShowAlarmEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is RingtoneSwitchEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is RingtoneEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is TimeEvent -> viewModelScope.launch(Dispatchers.IO) {
                SettingsFlowCoroutine(if (event.isEnd) 3 else 2, this@AlarmSyncViewModel, event)
            }
            is VibrationSwitchEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is VibrationEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is FlashSwitchEvent -> viewModelScope.launch(Dispatchers.IO) {
                // The flash switch runs in this launched coroutine's scope, with the event's
                // enabled flag passed alongside the event itself.
                FlashToggleCoroutine(0, event, event.enabled, this@AlarmSyncViewModel, null).runFlashToggle(this)
            }
            is ActivityEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is DisconnectEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is FlashEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is BrightnessSwitchEvent -> viewModelScope.launch(Dispatchers.IO) {
                SettingsFlowCoroutine(6, this@AlarmSyncViewModel, event)
            }
            is BrightnessEvent -> viewModelScope.launch(Dispatchers.IO) {
                SettingsFlowCoroutine(7, this@AlarmSyncViewModel, event)
            }
            is AlarmDurationEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is AlarmTypeEvent -> viewModelScope.launch(Dispatchers.IO) {
                SettingsFlowCoroutine(8, this@AlarmSyncViewModel, event)
            }
            is SyncEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is ExitEvent -> viewModelScope.launch(Dispatchers.IO) {
                SettingsFlowCoroutine(9, this@AlarmSyncViewModel, event)
            }
            is VolumeEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is ScheduleEvent -> viewModelScope.launch(Dispatchers.IO) {
                SettingsFlowCoroutine(1, this@AlarmSyncViewModel, event)
            }
            is FadeInEvent -> viewModelScope.launch(Dispatchers.IO) {
                SettingsFlowCoroutine(0, this@AlarmSyncViewModel, event)
            }
            is SegmentEvent -> viewModelScope.launch(Dispatchers.IO) {
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is PreviewEvent -> viewModelScope.launch {
                // PreviewEvent alone launches without Dispatchers.IO, so it starts on
                // viewModelScope's main-thread dispatcher.
                loadAndApply(this@AlarmSyncViewModel) { event.applyTo(it) }
            }
            is DndBlockEvent -> viewModelScope.launch(Dispatchers.IO) { SettingsFlowCoroutine(4, this@AlarmSyncViewModel, event) }
            is AlarmOnDisconnectEvent -> viewModelScope.launch(Dispatchers.IO) { SettingsFlowCoroutine(5, this@AlarmSyncViewModel, event) }
            is SyncModeEvent -> viewModelScope.launch(Dispatchers.IO) { SettingsFlowCoroutine(10, this@AlarmSyncViewModel, event) }
        }
    }

    suspend fun syncCheck() {
        // Works from the state as it is now; while it is still LoadingState nothing is checked,
        // saved or logged.
        val currentState = uiState.value
        if (currentState is AlarmUiState) {
            // Both conditions together before this check, e.g. permission granted but optimization
            // still on gives false.
            val wasGranted = currentState.isDiscAlarmPermGranted && currentState.isOptimizationDisabled
            val granted = permissionChecker.isDiscAlarmPermGranted()
            val optimizationDisabled = optimizationChecker.isAllowed()
            val nowGranted = granted && optimizationDisabled

            // Copies every field of the current state and replaces only the two permission flags,
            // so all other fields still reflect the last combine emission.
            val newState = AlarmUiState(
                isSyncing = currentState.isSyncing,
                isConnected = currentState.isConnected,
                isDiscAlarmPermGranted = granted,
                isOptimizationDisabled = optimizationDisabled,
                isWorkingHoursOn = currentState.isWorkingHoursOn,
                timeText = currentState.timeText,
                hour = currentState.hour,
                minute = currentState.minute,
                endTimeText = currentState.endTimeText,
                endHour = currentState.endHour,
                endMinute = currentState.endMinute,
                isRingtoneOn = currentState.isRingtoneOn,
                isDndBlocked = currentState.isDndBlocked,
                ringtone = currentState.ringtone,
                ringtoneUri = currentState.ringtoneUri,
                volume = currentState.volume,
                isFadeInOn = currentState.isFadeInOn,
                isVibrationOn = currentState.isVibrationOn,
                vibration = currentState.vibration,
                isFlash = currentState.isFlash,
                flashLevel = currentState.flashLevel,
                isBrightnessOn = currentState.isBrightnessOn,
                brightness = currentState.brightness,
                durationTexts = currentState.durationTexts,
                durationPosition = currentState.durationPosition,
                stopTypes = currentState.stopTypes,
                alarmType = currentState.alarmType,
                stopType = currentState.stopType,
            )
            // On a MutableStateFlow emit just sets the value; a later combine emission rebuilds
            // the whole state and queries both checks again anyway.
            uiStateStore.emit(newState)
            // The user properties are written as "true" or "false" on every check, not only when a
            // result changes.
            analyticsLogger.logger.setUserProperty("isDiscAlarmPermGranted", granted.toString())
            analyticsLogger.logger.setUserProperty("isOptimizationDisabled", optimizationDisabled.toString())

            // Turn the disconnect alarm on only when both requirements have just become met.
            if (!wasGranted && nowGranted) {
                // E.g. granted but still optimized (false) before, both true now, so the setting
                // is saved as on; a later check with both still true saves nothing, and losing
                // either one never turns it off here.
                saveDisconnectState(true)
            }
        }
    }

    /** The Smart search location switch: on sends this phone's place with the settings to the watch (premium: unpaid it stays off), off stops it. */
    fun setLocationOn(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = if (enabled) locationSync.syncIfEnabled() else locationSync.disableSettings()
            // Only a UseCaseResult.Error is shown, as a toast message; any other result shows
            // nothing.
            if (result is UseCaseResult.Error) eventChannel.emit(ShowToast(result.message))
        }
    }

    /**
     * Called with true from syncCheck and with false for StopSyncEvent; each call writes the
     * preference and logs the state, even when the value is unchanged.
     */
    suspend fun saveDisconnectState(enabled: Boolean) {
        settingsStore.saveAlarmOnDisconnect(enabled)
        analyticsLogger.logState("phone_alarm_on_disconnect_state", enabled)
    }

    // The forms SettingsFlowCoroutine calls: reschedule sends the working hours (part of the watch's settings) to the watch.
    suspend fun loadAndApply(action: (SmartSearchSettings) -> Unit) = loadAndApply(this, action)
    suspend fun reschedule() = uploadSyncSettings(this)
    suspend fun syncAlarmState() = syncCheck()
    suspend fun runSyncLoop() = runSyncLoop(this)

    // The forms FlashToggleCoroutine calls: the event's change made on the settings, and the screen state rebuilt from them.
    fun applyEvent(settings: SmartSearchSettings, event: AlarmEvent): SmartSearchSettings = settings.also { event.applyTo(it) }
    /**
     * Rebuilds the state only when settings is a SmartSearchSettings and the screen already shows
     * an AlarmUiState, keeping the current syncing and connected flags; any other input leaves the
     * state as it was.
     */
    fun buildUiState(event: AlarmEvent, settings: Any?) {
        val state = uiState.value
        if (settings is SmartSearchSettings && state is AlarmUiState) {
            uiStateStore.value = buildUiState(this, settings, state.isSyncing, state.isConnected)
        }
    }

    /**
     * Being in the companion object, settingsLock is one lock for every AlarmSyncViewModel
     * instance in the process, not one per screen.
     */
    companion object {
        /** One edit at a time: each loads the settings, changes them and saves them whole. */
        private val settingsLock = Mutex()

        @JvmStatic
        fun buildUiState(
            viewModel: AlarmSyncViewModel,
            snapshot: SmartSearchSettings,
            isSyncing: Boolean,
            isConnected: Boolean,
        ): AlarmUiState {
            // Queried on every rebuild, so any emission of the three combined flows also picks up
            // permission changes.
            val isDiscAlarmPermGranted = viewModel.permissionChecker.isDiscAlarmPermGranted()
            val isOptimizationDisabled = viewModel.optimizationChecker.isAllowed()
            // Times are milliseconds reduced to a day: 30,600,000 ms gives 30,600,000 / 3,600,000
            // = 8 hours and 30,600,000 / 60,000 = 510, 510 % 60 = 30 minutes. Vibration 250 gives
            // 250 / 500 = 0.5, flash 1250 gives 1250 / 2500 = 0.5, and brightness is divided by
            // the device maximum. durationPosition is the index of the option whose length equals
            // the stored value, or -1f when none does.
            return AlarmUiState(
                isSyncing = isSyncing,
                isConnected = isConnected,
                isDiscAlarmPermGranted = isDiscAlarmPermGranted,
                isOptimizationDisabled = isOptimizationDisabled,
                isWorkingHoursOn = snapshot.isWorkingHoursDisconnectOn,
                timeText = TimeOfDay.formatTime(snapshot.fromWorkingHoursDisconnect),
                hour = ((snapshot.fromWorkingHoursDisconnect / 3600000) % 24).toInt(),
                minute = ((snapshot.fromWorkingHoursDisconnect / 60000) % 60).toInt(),
                endTimeText = TimeOfDay.formatTime(snapshot.tillWorkingHoursDisconnect),
                endHour = ((snapshot.tillWorkingHoursDisconnect / 3600000) % 24).toInt(),
                endMinute = ((snapshot.tillWorkingHoursDisconnect / 60000) % 60).toInt(),
                isDndBlocked = snapshot.blockDisconnectAlarmInNotDisturbMode,
                isRingtoneOn = snapshot.isRingtoneDisconnectOn,
                ringtone = viewModel.uriResolver.resolve(Uri.parse(snapshot.ringtoneDisconnectUri)),
                ringtoneUri = Uri.parse(snapshot.ringtoneDisconnectUri),
                volume = snapshot.ringtoneDisconnectVolume / viewModel.soundPlayer.volumeInfo().maxVolume,
                isFadeInOn = snapshot.fadeInRingtoneDisconnectOn,
                isVibrationOn = snapshot.isVibrationDisconnectOn,
                vibration = snapshot.vibrationDisconnectIntensity / 500f,
                isFlash = snapshot.isFlashDisconnectOn,
                flashLevel = snapshot.flashDisconnectIntensity / 2500f,
                isBrightnessOn = snapshot.isBrightnessDisconnectOn,
                brightness = snapshot.brightnessDisconnectValue.toFloat() / viewModel.screenBrightness.maxBrightness,
                durationTexts = AlarmDuration.entries.map { option ->
                    val duration = option.durationInMillisecond.milliseconds
                    // getUnitDisplayName exists only from API 28, so older devices get the fixed
                    // "m" and "s" suffixes instead of locale unit names.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val mf = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.NARROW)
                        // Whole minutes are used whenever there is at least one and leftover
                        // seconds are dropped: 90,000 ms shows as 1 minute, while 30,000 ms has 0
                        // whole minutes and shows as 30 seconds.
                        if (duration.toLong(DurationUnit.MINUTES) > 0) {
                            "${duration.toLong(DurationUnit.MINUTES)} ${mf.getUnitDisplayName(MeasureUnit.MINUTE)}"
                        } else {
                            "${duration.toLong(DurationUnit.SECONDS)} ${mf.getUnitDisplayName(MeasureUnit.SECOND)}"
                        }
                    } else {
                        // Same truncation as above, e.g. 90,000 ms gives "1 m" and 45,000 ms gives
                        // "45 s".
                        if (duration.toLong(DurationUnit.MINUTES) > 0) "${duration.toLong(DurationUnit.MINUTES)} m" else "${duration.toLong(DurationUnit.SECONDS)} s"
                    }
                },
                durationPosition = AlarmDuration.entries.indexOfFirst { it.durationInMillisecond == snapshot.durationDisconnectValue }
                    .toFloat(),
                stopTypes = listOf(
                    SingleTapSegment,
                    DoubleTapSegment,
                    LongPressSegment,
                    TextSegment(""),
                ).map { LabeledValue(it, ValueFormat(it.label)) },
                alarmType = snapshot.alarmTypeOnDisconnect,
                stopType = Segment.of(snapshot.stopAlarmTypeId),
            )
        }

        /**
         * Same scaling as buildUiState but from the regular alarm fields instead of the disconnect
         * ones, and with no permission or connection flags; the arguments are positional, so their
         * order must match AlarmPartialState's constructor.
         */
        @JvmStatic
        fun buildPartialState(
            viewModel: AlarmSyncViewModel,
            snapshot: SmartSearchSettings,
            isSyncing: Boolean,
        ): AlarmPartialState {
            return AlarmPartialState(
                isSyncing,
                snapshot.isRingtoneOn,
                viewModel.uriResolver.resolve(Uri.parse(snapshot.ringtoneUri)),
                Uri.parse(snapshot.ringtoneUri),
                snapshot.fadeInRingtoneOn,
                snapshot.ringtoneVolume / viewModel.soundPlayer.volumeInfo().maxVolume,
                snapshot.isVibrationOn,
                snapshot.vibrationIntensity / 500f,
                snapshot.isFlashOn,
                snapshot.flashIntensity / 2500f,
                snapshot.isBrightnessOn,
                snapshot.brightnessValue.toFloat() / viewModel.screenBrightness.maxBrightness,
                snapshot.alarmType,
            )
        }

        // Polls briefly for battery optimization to be disabled before refreshing the state.
        @JvmStatic
        suspend fun runSyncLoop(viewModel: AlarmSyncViewModel) {
            val maxRetries = 5
            // At most five checks, each after a 250 ms wait, so syncCheck runs after between 250
            // ms and about 1.25 s, and it runs even when optimization never becomes allowed.
            for (i in 0 until maxRetries) {
                delay(250)
                if (viewModel.optimizationChecker.isAllowed()) {
                    break
                }
            }
            viewModel.syncCheck()
        }

        @JvmStatic
        suspend fun uploadSyncSettings(viewModel: AlarmSyncViewModel) {
            // Whatever buildAndSaveSettings returns is turned to bytes with toByteArray and sent
            // to every node on "/sync_settings"; this takes no settingsLock, so it can run
            // alongside a loadAndApply edit.
            val settings = viewModel.settingsStore.buildAndSaveSettings()
            viewModel.wearNodeManager.sendToAll(
                path = "/sync_settings",
                data = settings.toByteArray(),
            )
        }

        /**
         * The action returns Unit, so it must mutate the snapshot in place. The snapshot is saved
         * even when the action changed nothing. If the action throws, nothing is saved. Edits
         * made together run one after another, so none saves over another's change.
         */
        @JvmStatic
        suspend fun loadAndApply(
            viewModel: AlarmSyncViewModel,
            action: (SmartSearchSettings) -> Unit,
        ): Unit = settingsLock.withLock {
            // withLock releases the lock even when the load, the action or the save throws; the
            // Mutex is not reentrant, so an action that itself called loadAndApply would wait
            // forever.
            val repository = viewModel.settingsStore
            val settings = repository.getSmartSearchSettings()
            action(settings)
            // Premium-only options stay off while unpaid, options the device can't do stay off.
            viewModel.connectionMonitor.sanitizeAlarm(settings)
            // Saving after sanitizeAlarm means the stored object is the sanitized one, not the raw
            // edit.
            repository.saveUserData(settings)
        }
    }
}
