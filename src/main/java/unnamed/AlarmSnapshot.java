/*
 * Copies a SmartSearchSettings into final fields in one pass over its getters, so code that reads
 * the snapshot later sees the values as they stood at that moment. Settings come in pairs: each
 * unprefixed field is read from the search-alarm getter, and its secondary twin is read from the
 * matching disconnect getter.
 */
package unnamed;

import com.ua.selvirex.antitheft.enums.AlarmDuration;
import com.ua.selvirex.antitheft.enums.AlarmType;
import com.ua.selvirex.antitheft.models.SmartSearchSettings;

/**
 * The alarm settings at the moment an alarm starts or a disconnect is checked: the search alarm's slot and, under
 * "secondary", the disconnect alarm's, with the disconnect alarm's working hours ("schedule") and its Do Not Disturb rule.
 */
public final class AlarmSnapshot {
    public final AlarmType screenType, secondaryScreenType;
    public final boolean ringtoneEnabled, secondaryRingtoneEnabled, ringtoneFadeIn, secondaryRingtoneFadeIn;
    public final String ringtone, secondaryRingtone;
    public final float ringtoneVolume, secondaryRingtoneVolume;
    public final boolean vibrationEnabled, secondaryVibrationEnabled, torchEnabled, secondaryTorchEnabled;
    public final int vibrationValue, secondaryVibrationValue, torchValue, secondaryTorchValue;
    public final boolean brightnessEnabled, secondaryBrightnessEnabled;
    public final int brightness, secondaryBrightness, stopType;
    public final long duration, secondaryDuration, scheduleStart, scheduleEnd;
    public final boolean scheduleEnabled, dndEnabled;

    /**
     * Each getter is called once and its result stored unchanged. No range checks or defaults are
     * applied, so volume, vibration, torch and brightness keep whatever scale the settings use.
     */
    public AlarmSnapshot(SmartSearchSettings s) {
        screenType = s.getAlarmType();
        secondaryScreenType = s.getAlarmTypeOnDisconnect();
        ringtoneEnabled = s.isRingtoneOn();
        secondaryRingtoneEnabled = s.isRingtoneDisconnectOn();
        ringtone = s.getRingtoneUri();
        secondaryRingtone = s.getRingtoneDisconnectUri();
        ringtoneVolume = s.getRingtoneVolume();
        secondaryRingtoneVolume = s.getRingtoneDisconnectVolume();
        ringtoneFadeIn = s.getFadeInRingtoneOn();
        secondaryRingtoneFadeIn = s.getFadeInRingtoneDisconnectOn();
        vibrationEnabled = s.isVibrationOn();
        secondaryVibrationEnabled = s.isVibrationDisconnectOn();
        vibrationValue = s.getVibrationIntensity();
        secondaryVibrationValue = s.getVibrationDisconnectIntensity();
        torchEnabled = s.isFlashOn();
        secondaryTorchEnabled = s.isFlashDisconnectOn();
        torchValue = s.getFlashIntensity();
        secondaryTorchValue = s.getFlashDisconnectIntensity();
        brightnessEnabled = s.isBrightnessOn();
        secondaryBrightnessEnabled = s.isBrightnessDisconnectOn();
        brightness = s.getBrightnessValue();
        secondaryBrightness = s.getBrightnessDisconnectValue();
        // A single stop type is captured and there is no secondary counterpart, so both alarms
        // read the same value.
        stopType = s.getStopAlarmTypeId();
        // The search alarm has no duration setting: it rings for the longest duration the settings offer.
        duration = AlarmDuration.MIN_10.getDurationInMillisecond();
        // Unlike the search duration above, the disconnect duration comes from the stored setting.
        secondaryDuration = s.getDurationDisconnectValue();
        scheduleEnabled = s.isWorkingHoursDisconnectOn();
        // Both bounds are copied even when scheduleEnabled is false, so their values alone don't
        // say whether the working hours apply.
        scheduleStart = s.getFromWorkingHoursDisconnect();
        scheduleEnd = s.getTillWorkingHoursDisconnect();
        dndEnabled = s.getBlockDisconnectAlarmInNotDisturbMode();
    }
}
