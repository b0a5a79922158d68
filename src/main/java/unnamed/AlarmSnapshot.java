package unnamed;

import com.ua.selvirex.antitheft.enums.AlarmDuration;
import com.ua.selvirex.antitheft.enums.AlarmType;
import com.ua.selvirex.antitheft.models.SmartSearchSettings;

/**
 * The alarm settings at the moment an alarm starts or a disconnect is checked: the search alarm's slot and, under
 * "secondary", the disconnect alarm's ("message" is the ringtone, "timed action" the vibration), with the disconnect
 * alarm's working hours ("schedule") and its Do Not Disturb rule.
 */
public final class AlarmSnapshot {
    public final AlarmType screenType, secondaryScreenType;
    public final boolean messageEnabled, secondaryMessageEnabled, messageDelayed, secondaryMessageDelayed;
    public final String message, secondaryMessage;
    public final float messageLevel, secondaryMessageLevel;
    public final boolean timedActionEnabled, secondaryTimedActionEnabled, torchEnabled, secondaryTorchEnabled;
    public final int timedActionValue, secondaryTimedActionValue, torchValue, secondaryTorchValue;
    public final boolean brightnessEnabled, secondaryBrightnessEnabled;
    public final int brightness, secondaryBrightness, stopType;
    public final long duration, secondaryDuration, scheduleStart, scheduleEnd;
    public final boolean scheduleEnabled, dndEnabled;

    public AlarmSnapshot(SmartSearchSettings s) {
        screenType = s.getAlarmType();
        secondaryScreenType = s.getAlarmTypeOnDisconnect();
        messageEnabled = s.isRingtoneOn();
        secondaryMessageEnabled = s.isRingtoneDisconnectOn();
        message = s.getRingtoneUri();
        secondaryMessage = s.getRingtoneDisconnectUri();
        messageLevel = s.getRingtoneVolume();
        secondaryMessageLevel = s.getRingtoneDisconnectVolume();
        messageDelayed = s.getFadeInRingtoneOn();
        secondaryMessageDelayed = s.getFadeInRingtoneDisconnectOn();
        timedActionEnabled = s.isVibrationOn();
        secondaryTimedActionEnabled = s.isVibrationDisconnectOn();
        timedActionValue = s.getVibrationIntensity();
        secondaryTimedActionValue = s.getVibrationDisconnectIntensity();
        torchEnabled = s.isFlashOn();
        secondaryTorchEnabled = s.isFlashDisconnectOn();
        torchValue = s.getFlashIntensity();
        secondaryTorchValue = s.getFlashDisconnectIntensity();
        brightnessEnabled = s.isBrightnessOn();
        secondaryBrightnessEnabled = s.isBrightnessDisconnectOn();
        brightness = s.getBrightnessValue();
        secondaryBrightness = s.getBrightnessDisconnectValue();
        stopType = s.getStopAlarmTypeId();
        // The search alarm has no duration setting: it rings for the longest duration the settings offer.
        duration = AlarmDuration.MIN_10.getDurationInMillisecond();
        secondaryDuration = s.getDurationDisconnectValue();
        scheduleEnabled = s.isWorkingHoursDisconnectOn();
        scheduleStart = s.getFromWorkingHoursDisconnect();
        scheduleEnd = s.getTillWorkingHoursDisconnect();
        dndEnabled = s.getBlockDisconnectAlarmInNotDisturbMode();
    }
}
