package unnamed

import android.provider.Settings

class AlarmSettingsSanitizer(private val protectionController: ProtectionController, private val preferences: PreferencesRepository, private val permissionChecker: PermissionChecker, private val volumeController: VolumeController, private val batteryHelper: BatteryHelper, private val flashChecker: FlashChecker, private val context: AlarmScheduler, private val dndPolicy: DefaultAlarmUiLoader) {
    /**
     * Mutates alarm in place, saves it only if something changed, and returns whether it did.
     */
    suspend fun sanitizeAlarm(alarm: AlarmEntity): Boolean {
        var changed = false
        // Every premium gate below depends on this one flag.
        val hasPremiumAlarms = preferences.isFirstStart()
        // An enabled alarm is switched off, and protection disabled, if any check fails or the
        // flag is false.
        if (alarm.enabled && (!permissionChecker.isGranted() || !volumeController.isAvailable() || !batteryHelper.isAllowed() || !hasPremiumAlarms)) {
            alarm.enabled = false
            protectionController.disable()
            changed = true
        }
        if (!hasPremiumAlarms && alarm.premiumOptionEnabled) {
            alarm.premiumOptionEnabled = false
            changed = true
        }
        // Both flash flags are cleared together, even if only one was set.
        if ((alarm.flashEnabled || alarm.secondFlashEnabled) && (!flashChecker.isFlashSupported || !hasPremiumAlarms)) {
            alarm.flashEnabled = false
            alarm.secondFlashEnabled = false
            changed = true
        }
        if ((alarm.maxBrightness || alarm.secondMaxBrightness) && (!Settings.System.canWrite(context.appContext) || !hasPremiumAlarms)) {
            alarm.maxBrightness = false
            alarm.secondMaxBrightness = false
            changed = true
        }
        // && binds tighter than ||, so an empty URI is reset to the default even when the flag is
        // true.
        if (!hasPremiumAlarms && alarm.soundUri != "asset:///alarm_default.ogg" || alarm.soundUri.length == 0) {
            alarm.soundUri = "asset:///alarm_default.ogg"
            changed = true
        }
        if (!hasPremiumAlarms && alarm.secondSoundUri != "asset:///alarm_default.ogg" || alarm.secondSoundUri.length == 0) {
            alarm.secondSoundUri = "asset:///alarm_default.ogg"
            changed = true
        }
        if (!hasPremiumAlarms && (alarm.premiumEffectEnabled || alarm.secondPremiumEffectEnabled)) {
            alarm.premiumEffectEnabled = false
            alarm.secondPremiumEffectEnabled = false
            changed = true
        }
        if (!hasPremiumAlarms && alarm.alarmDelayMillis != 5000L) {
            alarm.alarmDelayMillis = 5000L
            changed = true
        }
        // Both alert modes drop to NOTIFICATION together, even if only one was FULL_SCREEN.
        if ((alarm.alertMode == AlarmSchedule.FULL_SCREEN || alarm.secondAlertMode == AlarmSchedule.FULL_SCREEN) && (!hasPremiumAlarms || !dndPolicy.canShowFullScreen())) {
            alarm.alertMode = AlarmSchedule.NOTIFICATION
            alarm.secondAlertMode = alarm.alertMode
            changed = true
        }
        if (!hasPremiumAlarms) {
            // Unknown ids fall back to the first segment
            val segment = listOf(DaySegment, HourSegment, MinuteSegment, TextSegment("")).firstOrNull { it.id == alarm.segmentId } ?: DaySegment
            // Only a text segment is reset, by clearing its saved text and setting the id to 0.
            if (segment is TextSegment) {
                preferences.saveSegmentText("")
                alarm.segmentId = 0
                changed = true
            }
        }
        if (changed) {
            preferences.saveAlarm(alarm)
        }
        return changed
    }
}
