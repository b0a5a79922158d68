// The alarm ("smart search" and disconnect) settings screen's parts that AlarmSyncViewModel and its
// handler SettingsFlowCoroutine name: its events, states and effects, and the edits they make.
package unnamed

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import com.ua.selvirex.antitheft.enums.AlarmDuration
import com.ua.selvirex.antitheft.enums.AlarmType
import com.ua.selvirex.antitheft.models.SmartSearchSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The settings repository under the name the alarm settings screen gives it. */
typealias AlarmSettingsRepository = PreferencesRepository

/** A control's change on the alarm settings screen; applyTo makes the change on the stored settings. */
sealed class AlarmEvent {
    /**
     * Events without an override, such as StartSyncEvent or FadeInEvent, leave the settings
     * unchanged here. ViewModelEventUpdate and the other update classes below make their edits.
     */
    open fun applyTo(settings: SmartSearchSettings) {}
}

object StartSyncEvent : AlarmEvent()
object StopSyncEvent : AlarmEvent()
// The map screen sends these two as well (LocationHistoryViewModel.onEvent).
object RefreshEvent : AlarmEvent(), UiEvent
object RetryEvent : AlarmEvent(), UiEvent
object NoneEvent : AlarmEvent()
object ShowAlarmEvent : AlarmEvent()
object DisconnectEvent : AlarmEvent()
object SyncEvent : AlarmEvent()
object PreviewEvent : AlarmEvent()
object ActivityEvent : AlarmEvent()

/** The disconnect alarm's ringtone switch. */
class RingtoneSwitchEvent(val enabled: Boolean) : AlarmEvent() {
    override fun applyTo(settings: SmartSearchSettings) { settings.isRingtoneDisconnectOn = enabled }
}

/** The disconnect alarm's ringtone, as the picker returns it. */
class RingtoneEvent(val uri: Uri) : AlarmEvent() {
    override fun applyTo(settings: SmartSearchSettings) { settings.ringtoneDisconnectUri = uri.toString() }
}

/** The disconnect alarm's volume, on the alarm stream's scale. */
class VolumeEvent(val volume: Float) : AlarmEvent() {
    override fun applyTo(settings: SmartSearchSettings) { settings.ringtoneDisconnectVolume = volume }
}

class VibrationSwitchEvent(val enabled: Boolean) : AlarmEvent() {
    override fun applyTo(settings: SmartSearchSettings) { settings.isVibrationDisconnectOn = enabled }
}

/** The vibration slider's fraction (the state shows intensity / 500). */
class VibrationEvent(val fraction: Float) : AlarmEvent() {
    /**
     * The slider fraction is multiplied by 500 and truncated to the stored intensity: 0.5 gives
     * 250 and 0.333 gives 166.
     */
    override fun applyTo(settings: SmartSearchSettings) { settings.vibrationDisconnectIntensity = (fraction * 500).toInt() }
}

/** The disconnect alarm's flash switch (FlashToggleCoroutine checks the device has a flash before turning it on). */
class FlashSwitchEvent(val enabled: Boolean) : AlarmEvent() {
    override fun applyTo(settings: SmartSearchSettings) { settings.isFlashDisconnectOn = enabled }
}

/** The flash slider's fraction (the state shows intensity / 2500). */
class FlashEvent(val fraction: Float) : AlarmEvent() {
    /**
     * The fraction is multiplied by 2500 and truncated: 0.4 gives 1000 and a full slider gives
     * 2500.
     */
    override fun applyTo(settings: SmartSearchSettings) { settings.flashDisconnectIntensity = (fraction * 2500).toInt() }
}

/** The position of the chosen alarm duration among AlarmDuration's entries. */
class AlarmDurationEvent(val position: Int) : AlarmEvent() {
    override fun applyTo(settings: SmartSearchSettings) {
        // position indexes AlarmDuration.entries in declaration order and must lie within it, or
        // an IndexOutOfBoundsException is thrown. The stored value is that entry's milliseconds.
        settings.durationDisconnectValue = AlarmDuration.entries[position].durationInMillisecond
    }
}

/** How the ringing alarm is stopped. */
class SegmentEvent(val segment: Segment) : AlarmEvent() {
    /**
     * Only the segment's id is stored.
     */
    override fun applyTo(settings: SmartSearchSettings) { settings.stopAlarmTypeId = segment.id }
}

// The events SettingsFlowCoroutine handles, by its branch: 0 fade-in, 1 working hours, 2 and 3 their start
// and end, 4 Do Not Disturb, 5 alarm on disconnect, 6 brightness, 7 brightness level, 8 alert type, 9 leave.
class FadeInEvent(val enabled: Boolean) : AlarmEvent()
class ScheduleEvent(val enabled: Boolean) : AlarmEvent()
class TimeEvent(val hour: Int, val minute: Int, val isEnd: Boolean) : AlarmEvent()
class DndBlockEvent(val enabled: Boolean) : AlarmEvent()
class AlarmOnDisconnectEvent(val enabled: Boolean) : AlarmEvent()
class BrightnessSwitchEvent(val enabled: Boolean) : AlarmEvent()
class BrightnessEvent(val fraction: Float) : AlarmEvent()
class AlarmTypeEvent(val option: AlarmType) : AlarmEvent()
class ExitEvent(val layout: ScreenLayout) : AlarmEvent()
class SyncModeEvent(val mode: SyncMode) : AlarmEvent()

enum class ScreenLayout { ONE_SCREEN, TWO_SCREENS }

/** CHECK reads the permissions again; WAIT first waits for battery optimisation to be turned off. */
enum class SyncMode { CHECK, WAIT }

/** What the screen is told to do. */
interface ScreenEvent
class LaunchIntentEffect(val intent: Intent) : ScreenEvent
object RequestFullScreenPermission : ScreenEvent
object ExitEffect : ScreenEvent

sealed interface AlarmScreenState
object LoadingState : AlarmScreenState
/** The state before the first load (the alarm settings screen; also the watch setup screen before its first check). */
object InitialState : AlarmScreenState
object OneScreenState : AlarmScreenState

data class AlarmUiState(
    val isSyncing: Boolean, val isConnected: Boolean, val isDiscAlarmPermGranted: Boolean,
    val isOptimizationDisabled: Boolean, val isWorkingHoursOn: Boolean,
    val timeText: String, val hour: Int, val minute: Int, val endTimeText: String, val endHour: Int, val endMinute: Int,
    val isRingtoneOn: Boolean, val isDndBlocked: Boolean, val ringtone: String, val ringtoneUri: Uri,
    val volume: Float, val isFadeInOn: Boolean, val isVibrationOn: Boolean, val vibration: Float,
    val isFlash: Boolean, val flashLevel: Float, val isBrightnessOn: Boolean, val brightness: Float,
    val durationTexts: List<String>, val durationPosition: Float, val stopTypes: List<LabeledValue>,
    val alarmType: AlarmType, val stopType: Segment,
) : AlarmScreenState

data class AlarmPartialState(
    val isSyncing: Boolean, val isRingtoneOn: Boolean, val ringtone: String, val ringtoneUri: Uri,
    val isFadeIn: Boolean, val volume: Float, val isVibrationOn: Boolean, val vibration: Float,
    val isFlashOn: Boolean, val flash: Float, val isBrightnessOn: Boolean, val brightness: Float,
    val alarmType: AlarmType,
)

/** SettingsFlowCoroutine's edits of the disconnect alarm: 0 fade-in (the only variant). */
class ViewModelEventUpdate(private val variant: Int, private val viewModel: AlarmSyncViewModel, private val event: AlarmEvent) :
    (SmartSearchSettings) -> Unit {
    override fun invoke(settings: SmartSearchSettings) {
        // The cast assumes a FadeInEvent, so any other event throws ClassCastException.
        settings.fadeInRingtoneDisconnectOn = (event as FadeInEvent).enabled
    }
}

/** 0 working hours on or off, 1 their start, 2 their end, 3 the Do Not Disturb block. */
class EventStateUpdate(private val event: AlarmEvent, private val variant: Int) : (SmartSearchSettings) -> Unit {
    override fun invoke(settings: SmartSearchSettings) {
        // variant picks the field and fixes which event type is expected. A mismatched event
        // throws ClassCastException.
        when (variant) {
            0 -> settings.isWorkingHoursDisconnectOn = (event as ScheduleEvent).enabled
            // Times are stored as ms after midnight. For example, 7:30 gives (7 × 60 + 30) × 60000
            // = 27,000,000, which TimeOfDay.formatTime turns back into 07:30.
            1 -> settings.fromWorkingHoursDisconnect = (event as TimeEvent).let { (it.hour * 60L + it.minute) * 60000L }
            2 -> settings.tillWorkingHoursDisconnect = (event as TimeEvent).let { (it.hour * 60L + it.minute) * 60000L }
            else -> settings.blockDisconnectAlarmInNotDisturbMode = (event as DndBlockEvent).enabled
        }
    }
}

class FlagUpdate(private val viewModel: AlarmSyncViewModel, private val enabled: Boolean, private val event: AlarmEvent, private val variant: Int) :
    (SmartSearchSettings) -> Unit {
    override fun invoke(settings: SmartSearchSettings) { settings.isBrightnessDisconnectOn = enabled }
}

class ValueUpdate(private val viewModel: AlarmSyncViewModel, private val value: Int, private val variant: Int) :
    (SmartSearchSettings) -> Unit {
    override fun invoke(settings: SmartSearchSettings) { settings.brightnessDisconnectValue = value }
}

class OptionUpdate(private val viewModel: AlarmSyncViewModel, private val event: AlarmEvent, private val option: AlarmType, private val variant: Int) :
    (SmartSearchSettings) -> Unit {
    override fun invoke(settings: SmartSearchSettings) { settings.alarmTypeOnDisconnect = option }
}

object TimeOfDay {
    /** A time of day given in ms after midnight, as HH:mm. */
    @JvmStatic
    fun formatTime(millisOfDay: Long): String = String.format("%02d:%02d", millisOfDay / 3600000 % 24, millisOfDay / 60000 % 60)
}

/** A ringtone's name: the system's title, or for the app's own sounds the file name. */
class UriResolver(@JvmField val context: Context) {
    /**
     * Asset URIs give the file name without its extension, so a last segment of siren.mp3 gives
     * siren. Other URIs give the ringtone's title. If RingtoneManager returns no ringtone, the
     * last path segment is used, or an empty string when there is none.
     */
    fun resolve(uri: Uri): String =
        if (uri.scheme == "asset") uri.lastPathSegment.orEmpty().substringBeforeLast('.')
        else RingtoneManager.getRingtone(context, uri)?.getTitle(context) ?: uri.lastPathSegment.orEmpty()
}

/**
 * The vibration that a setting's preview starts, stopped when the screen goes; and the Bluetooth search's vibration
 * loop (VibrationLoopTask) with the interval it runs at.
 */
class ResourceTracker(@JvmField val context: Context) {
    var vibrationInterval: Int? = null
    var vibrationJob: Job? = null

    fun stopSearch() {
        // Cancelling the job and clearing both fields lets the next search start from nothing. The
        // vibrator itself is stopped by release, not here.
        vibrationJob?.cancel()
        vibrationJob = null
        vibrationInterval = null
    }

    fun release() {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
    }
}

/** Whether the app is paid (premium), as the screens show it. */
class AlarmStatusSource(preferences: PreferencesRepository) {
    /**
     * Built once from the repository, and each observe call collects it anew.
     */
    @JvmField
    val premiumFlow: Flow<Boolean> = preferences.premiumFlow()

    /**
     * Suspends while the flow keeps emitting, passing each value to collector, and returns only if
     * the flow completes.
     */
    suspend fun observe(collector: FlowCollector<Boolean>) = premiumFlow.collect(collector)
}
