/*
 * Checks a saved alarm settings object against device capabilities, granted permissions and one
 * boolean snapshot from the preferences. It switches off or resets any option that is unavailable.
 * Each rule changes the passed object in place and raises a shared changed flag. The object is
 * saved once at the end, only when some rule fired, and the flag is returned so the caller can
 * tell whether anything was altered.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import com.ua.selvirex.antitheft.enums.AlarmType
import com.ua.selvirex.antitheft.models.SmartSearchSettings
import kotlinx.coroutines.flow.Flow

class AlarmSettingsSanitizer(private val protectionController: DeviceLocationSync, private val preferences: PreferencesRepository, private val permissionChecker: PermissionChecker, private val volumeController: LocationHelper, private val batteryHelper: OptimizationChecker, private val flashChecker: TorchController, private val context: Context, private val dndPolicy: RetryPolicy) {
    // The paid flag and the disconnect alarm's switch, which the alarm settings screen shows beside the settings.
    val isSyncing: Flow<Boolean> get() = preferences.premiumFlow()
    val isConnected: Flow<Boolean> get() = preferences.alarmOnDisconnectFlow()

    suspend fun sanitizeAlarm(alarm: SmartSearchSettings): Boolean {
        var changed = false
        // Read once so every rule below sees the same value; when false, each gated option is
        // reset to its default.
        val hasPremiumAlarms = preferences.getSettingsSnapshot()
        // Location needs permission, enabled location services, the allowance from batteryHelper
        // and a true snapshot; failing any one also disables the protection controller's settings.
        if (alarm.isLocationOn && (!permissionChecker.hasLocationPermission() || !volumeController.isLocationEnabled() || !batteryHelper.isAllowed() || !hasPremiumAlarms)) {
            alarm.isLocationOn = false
            protectionController.disableSettings()
            changed = true
        }
        if (!hasPremiumAlarms && alarm.blockDisconnectAlarmInNotDisturbMode) {
            alarm.blockDisconnectAlarmInNotDisturbMode = false
            changed = true
        }
        if ((alarm.isFlashOn || alarm.isFlashDisconnectOn) && (!flashChecker.hasFlash || !hasPremiumAlarms)) {
            alarm.isFlashOn = false
            alarm.isFlashDisconnectOn = false
            changed = true
        }
        if ((alarm.isBrightnessOn || alarm.isBrightnessDisconnectOn) && (!Settings.System.canWrite(context) || !hasPremiumAlarms)) {
            alarm.isBrightnessOn = false
            alarm.isBrightnessDisconnectOn = false
            changed = true
        }
        // && binds tighter than ||, so an empty URI is reset even when the snapshot is true, while
        // a non-default URI is reset only when it is false.
        if (!hasPremiumAlarms && alarm.ringtoneUri != "asset:///alarm_default.ogg" || alarm.ringtoneUri.length == 0) {
            alarm.ringtoneUri = "asset:///alarm_default.ogg"
            changed = true
        }
        if (!hasPremiumAlarms && alarm.ringtoneDisconnectUri != "asset:///alarm_default.ogg" || alarm.ringtoneDisconnectUri.length == 0) {
            alarm.ringtoneDisconnectUri = "asset:///alarm_default.ogg"
            changed = true
        }
        if (!hasPremiumAlarms && (alarm.fadeInRingtoneOn || alarm.fadeInRingtoneDisconnectOn)) {
            alarm.fadeInRingtoneOn = false
            alarm.fadeInRingtoneDisconnectOn = false
            changed = true
        }
        if (!hasPremiumAlarms && alarm.durationDisconnectValue != 5000L) {
            alarm.durationDisconnectValue = 5000L
            changed = true
        }
        if ((alarm.alarmType == AlarmType.FULL_SCREEN || alarm.alarmTypeOnDisconnect == AlarmType.FULL_SCREEN) && (!hasPremiumAlarms || !dndPolicy.isAllowed())) {
            // Both alarm types become NOTIFICATION together, even when only one of them was
            // FULL_SCREEN.
            alarm.alarmType = AlarmType.NOTIFICATION
            alarm.alarmTypeOnDisconnect = alarm.alarmType
            changed = true
        }
        if (!hasPremiumAlarms) {
            // Unknown ids fall back to the first segment
            val segment = Segment.of(alarm.stopAlarmTypeId)
            // Only a text segment is cleared: its saved text is emptied and the id returns to 0.
            if (segment is TextSegment) {
                preferences.saveSegmentText("")
                alarm.stopAlarmTypeId = 0
                changed = true
            }
        }
        if (changed) {
            preferences.saveUserData(alarm)
        }
        return changed
    }
}
