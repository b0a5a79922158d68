package com.ua.selvirex.antitheft.models;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import com.ua.selvirex.antitheft.Generated;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import com.ua.selvirex.antitheft.enums.AlarmDuration;
import com.ua.selvirex.antitheft.enums.AlarmType;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class SmartSearchSettings {
    public static final Companion Companion = new Companion(null);
    private boolean isLocationOn;
    private boolean isRingtoneOn;
    private String ringtoneUri;
    private float ringtoneVolume;
    private int ringtoneVolumePercentage;
    private boolean fadeInRingtoneOn;
    private boolean isVibrationOn;
    private int vibrationIntensity;
    private boolean isFlashOn;
    private int flashIntensity;
    private boolean isBrightnessOn;
    private int brightnessValue;
    private AlarmType alarmType;
    private boolean isWorkingHoursDisconnectOn;
    private long fromWorkingHoursDisconnect;
    private long tillWorkingHoursDisconnect;
    private boolean blockDisconnectAlarmInNotDisturbMode;
    private boolean isRingtoneDisconnectOn;
    private String ringtoneDisconnectUri;
    private float ringtoneDisconnectVolume;
    private int ringtoneDisconnectVolumePercentage;
    private boolean fadeInRingtoneDisconnectOn;
    private boolean isVibrationDisconnectOn;
    private int vibrationDisconnectIntensity;
    private boolean isFlashDisconnectOn;
    private int flashDisconnectIntensity;
    private boolean isBrightnessDisconnectOn;
    private int brightnessDisconnectValue;
    private long durationDisconnectValue;
    private AlarmType alarmTypeOnDisconnect;
    private int stopAlarmTypeId;
    public static final int $stable = 8;
    private static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, EnumsKt.createSimpleEnumSerializer("com.ua.selvirex.antitheft.enums.AlarmType", AlarmType.values()), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, EnumsKt.createSimpleEnumSerializer("com.ua.selvirex.antitheft.enums.AlarmType", AlarmType.values()), null};

   public SmartSearchSettings(){
        isLocationOn = false;
        isRingtoneOn = true;
        ringtoneUri = "asset:///alarm_default.ogg";
        ringtoneVolume = 5.0f;
        ringtoneVolumePercentage = 70;
        fadeInRingtoneOn = false;
        isVibrationOn = true;
        vibrationIntensity = 200;
        isFlashOn = false;
        flashIntensity = 500;
        isBrightnessOn = false;
        brightnessValue = 200;
        alarmType = AlarmType.NOTIFICATION;

        isWorkingHoursDisconnectOn = true;
        fromWorkingHoursDisconnect = 25200000;
        tillWorkingHoursDisconnect = 79200000;
        blockDisconnectAlarmInNotDisturbMode = false;

        isRingtoneDisconnectOn = false;
        ringtoneDisconnectUri = "asset:///alarm_default.ogg";
        ringtoneDisconnectVolume = 2.0f;
        ringtoneDisconnectVolumePercentage = 20;
        fadeInRingtoneDisconnectOn = false;

        isVibrationDisconnectOn = false;
        vibrationDisconnectIntensity = 200;

        isFlashDisconnectOn = false;
        flashDisconnectIntensity = 500;

        isBrightnessDisconnectOn = false;
        brightnessDisconnectValue = 200;

        durationDisconnectValue = AlarmDuration.SEC_5.getDurationInMillisecond();
        alarmTypeOnDisconnect = AlarmType.NOTIFICATION;
        stopAlarmTypeId = 0;
    }

    public final AlarmType getAlarmType() {
        return this.alarmType;
    }

    public final AlarmType getAlarmTypeOnDisconnect() {
        return this.alarmTypeOnDisconnect;
    }

    public final boolean getBlockDisconnectAlarmInNotDisturbMode() {
        return this.blockDisconnectAlarmInNotDisturbMode;
    }

    public final int getBrightnessDisconnectValue() {
        return this.brightnessDisconnectValue;
    }

    public final int getBrightnessValue() {
        return this.brightnessValue;
    }

    public final long getDurationDisconnectValue() {
        return this.durationDisconnectValue;
    }

    public final boolean getFadeInRingtoneDisconnectOn() {
        return this.fadeInRingtoneDisconnectOn;
    }

    public final boolean getFadeInRingtoneOn() {
        return this.fadeInRingtoneOn;
    }

    public final int getFlashDisconnectIntensity() {
        return this.flashDisconnectIntensity;
    }

    public final int getFlashIntensity() {
        return this.flashIntensity;
    }

    public final long getFromWorkingHoursDisconnect() {
        return this.fromWorkingHoursDisconnect;
    }

    public final String getRingtoneDisconnectUri() {
        return this.ringtoneDisconnectUri;
    }

    public final float getRingtoneDisconnectVolume() {
        return this.ringtoneDisconnectVolume;
    }

    public final int getRingtoneDisconnectVolumePercentage() {
        return this.ringtoneDisconnectVolumePercentage;
    }

    public final String getRingtoneUri() {
        return this.ringtoneUri;
    }

    public final float getRingtoneVolume() {
        return this.ringtoneVolume;
    }

    public final int getRingtoneVolumePercentage() {
        return this.ringtoneVolumePercentage;
    }

    public final int getStopAlarmTypeId() {
        return this.stopAlarmTypeId;
    }

    public final long getTillWorkingHoursDisconnect() {
        return this.tillWorkingHoursDisconnect;
    }

    public final int getVibrationDisconnectIntensity() {
        return this.vibrationDisconnectIntensity;
    }

    public final int getVibrationIntensity() {
        return this.vibrationIntensity;
    }

    public final boolean isBrightnessDisconnectOn() {
        return this.isBrightnessDisconnectOn;
    }

    public final boolean isBrightnessOn() {
        return this.isBrightnessOn;
    }

    public final boolean isFlashDisconnectOn() {
        return this.isFlashDisconnectOn;
    }

    public final boolean isFlashOn() {
        return this.isFlashOn;
    }

    public final boolean isLocationOn() {
        return this.isLocationOn;
    }

    public final boolean isRingtoneDisconnectOn() {
        return this.isRingtoneDisconnectOn;
    }

    public final boolean isRingtoneOn() {
        return this.isRingtoneOn;
    }

    public final boolean isVibrationDisconnectOn() {
        return this.isVibrationDisconnectOn;
    }

    public final boolean isVibrationOn() {
        return this.isVibrationOn;
    }

    public final boolean isWorkingHoursDisconnectOn() {
        return this.isWorkingHoursDisconnectOn;
    }

    public final void setAlarmType(AlarmType alarmType) {
        Intrinsics.checkNotNullParameter(alarmType, "<set-?>");
        this.alarmType = alarmType;
    }

    public final void setAlarmTypeOnDisconnect(AlarmType alarmType) {
        Intrinsics.checkNotNullParameter(alarmType, "<set-?>");
        this.alarmTypeOnDisconnect = alarmType;
    }

    public final void setBlockDisconnectAlarmInNotDisturbMode(boolean blockDisconnectAlarmInNotDisturbMode) {
        this.blockDisconnectAlarmInNotDisturbMode = blockDisconnectAlarmInNotDisturbMode;
    }

    public final void setBrightnessDisconnectOn(boolean isBrightnessDisconnectOn) {
        this.isBrightnessDisconnectOn = isBrightnessDisconnectOn;
    }

    public final void setBrightnessDisconnectValue(int brightnessDisconnectValue) {
        this.brightnessDisconnectValue = brightnessDisconnectValue;
    }

    public final void setBrightnessOn(boolean isBrightnessOn) {
        this.isBrightnessOn = isBrightnessOn;
    }

    public final void setBrightnessValue(int brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public final void setDurationDisconnectValue(long durationDisconnectValue) {
        this.durationDisconnectValue = durationDisconnectValue;
    }

    public final void setFadeInRingtoneDisconnectOn(boolean fadeInRingtoneDisconnectOn) {
        this.fadeInRingtoneDisconnectOn = fadeInRingtoneDisconnectOn;
    }

    public final void setFadeInRingtoneOn(boolean fadeInRingtoneOn) {
        this.fadeInRingtoneOn = fadeInRingtoneOn;
    }

    public final void setFlashDisconnectIntensity(int flashDisconnectIntensity) {
        this.flashDisconnectIntensity = flashDisconnectIntensity;
    }

    public final void setFlashDisconnectOn(boolean isFlashDisconnectOn) {
        this.isFlashDisconnectOn = isFlashDisconnectOn;
    }

    public final void setFlashIntensity(int flashIntensity) {
        this.flashIntensity = flashIntensity;
    }

    public final void setFlashOn(boolean isFlashOn) {
        this.isFlashOn = isFlashOn;
    }

    public final void setFromWorkingHoursDisconnect(long fromWorkingHoursDisconnect) {
        this.fromWorkingHoursDisconnect = fromWorkingHoursDisconnect;
    }

    public final void setLocationOn(boolean isLocationOn) {
        this.isLocationOn = isLocationOn;
    }

    public final void setRingtoneDisconnectOn(boolean isRingtoneDisconnectOn) {
        this.isRingtoneDisconnectOn = isRingtoneDisconnectOn;
    }

    public final void setRingtoneDisconnectUri(String ringtoneDisconnectUri) {
        this.ringtoneDisconnectUri = ringtoneDisconnectUri;
    }

    public final void setRingtoneDisconnectVolume(float ringtoneDisconnectVolume) {
        this.ringtoneDisconnectVolume = ringtoneDisconnectVolume;
    }

    public final void setRingtoneDisconnectVolumePercentage(int ringtoneDisconnectVolumePercentage) {
        this.ringtoneDisconnectVolumePercentage = ringtoneDisconnectVolumePercentage;
    }

    public final void setRingtoneOn(boolean isRingtoneOn) {
        this.isRingtoneOn = isRingtoneOn;
    }

    public final void setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }

    public final void setRingtoneVolume(float ringtoneVolume) {
        this.ringtoneVolume = ringtoneVolume;
    }

    public final void setRingtoneVolumePercentage(int ringtoneVolumePercentage) {
        this.ringtoneVolumePercentage = ringtoneVolumePercentage;
    }

    public final void setStopAlarmTypeId(int stopAlarmTypeId) {
        this.stopAlarmTypeId = stopAlarmTypeId;
    }

    public final void setTillWorkingHoursDisconnect(long tillWorkingHoursDisconnect) {
        this.tillWorkingHoursDisconnect = tillWorkingHoursDisconnect;
    }

    public final void setVibrationDisconnectIntensity(int vibrationDisconnectIntensity) {
        this.vibrationDisconnectIntensity = vibrationDisconnectIntensity;
    }

    public final void setVibrationDisconnectOn(boolean isVibrationDisconnectOn) {
        this.isVibrationDisconnectOn = isVibrationDisconnectOn;
    }

    public final void setVibrationIntensity(int vibrationIntensity) {
        this.vibrationIntensity = vibrationIntensity;
    }

    public final void setVibrationOn(boolean isVibrationOn) {
        this.isVibrationOn = isVibrationOn;
    }

    public final void setWorkingHoursDisconnectOn(boolean isWorkingHoursDisconnectOn) {
        this.isWorkingHoursDisconnectOn = isWorkingHoursDisconnectOn;
    }

    // Each bit of seenFields marks a property that was present; absent ones get their defaults.
    @Generated
    public SmartSearchSettings(int seenFields, boolean isLocationOn, boolean isRingtoneOn, String ringtoneUri, float ringtoneVolume, int ringtoneVolumePercentage, boolean fadeInRingtoneOn, boolean isVibrationOn, int vibrationIntensity, boolean isFlashOn, int flashIntensity, boolean isBrightnessOn, int brightnessValue, AlarmType alarmType, boolean isWorkingHoursDisconnectOn, long fromWorkingHoursDisconnect, long tillWorkingHoursDisconnect, boolean blockDisconnectAlarmInNotDisturbMode, boolean isRingtoneDisconnectOn, String ringtoneDisconnectUri, float ringtoneDisconnectVolume, int ringtoneDisconnectVolumePercentage, boolean fadeInRingtoneDisconnectOn, boolean isVibrationDisconnectOn, int vibrationDisconnectIntensity, boolean isFlashDisconnectOn, int flashDisconnectIntensity, boolean isBrightnessDisconnectOn, int brightnessDisconnectValue, long durationDisconnectValue, AlarmType alarmTypeOnDisconnect, int stopAlarmTypeId, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenFields & 1) == 0) {
            this.isLocationOn = false;
        } else {
            this.isLocationOn = isLocationOn;
        }
        if ((seenFields & 2) == 0) {
            this.isRingtoneOn = true;
        } else {
            this.isRingtoneOn = isRingtoneOn;
        }
        if ((seenFields & 4) == 0) {
            this.ringtoneUri = "asset:///alarm_default.ogg";
        } else {
            this.ringtoneUri = ringtoneUri;
        }
        if ((seenFields & 8) == 0) {
            this.ringtoneVolume = 5.0f;
        } else {
            this.ringtoneVolume = ringtoneVolume;
        }
        if ((seenFields & 16) == 0) {
            this.ringtoneVolumePercentage = 70;
        } else {
            this.ringtoneVolumePercentage = ringtoneVolumePercentage;
        }
        if ((seenFields & 32) == 0) {
            this.fadeInRingtoneOn = false;
        } else {
            this.fadeInRingtoneOn = fadeInRingtoneOn;
        }
        if ((seenFields & 64) == 0) {
            this.isVibrationOn = true;
        } else {
            this.isVibrationOn = isVibrationOn;
        }
        if ((seenFields & 128) == 0) {
            this.vibrationIntensity = 200;
        } else {
            this.vibrationIntensity = vibrationIntensity;
        }
        if ((seenFields & 256) == 0) {
            this.isFlashOn = false;
        } else {
            this.isFlashOn = isFlashOn;
        }
        if ((seenFields & 512) == 0) {
            this.flashIntensity = 500;
        } else {
            this.flashIntensity = flashIntensity;
        }
        if ((seenFields & 1024) == 0) {
            this.isBrightnessOn = false;
        } else {
            this.isBrightnessOn = isBrightnessOn;
        }
        if ((seenFields & 2048) == 0) {
            this.brightnessValue = 200;
        } else {
            this.brightnessValue = brightnessValue;
        }
        if ((seenFields & 4096) == 0) {
            this.alarmType = AlarmType.NOTIFICATION;
        } else {
            this.alarmType = alarmType;
        }
        if ((seenFields & 8192) == 0) {
            this.isWorkingHoursDisconnectOn = true;
        } else {
            this.isWorkingHoursDisconnectOn = isWorkingHoursDisconnectOn;
        }
        if ((seenFields & 16384) == 0) {
            this.fromWorkingHoursDisconnect = 25200000L;
        } else {
            this.fromWorkingHoursDisconnect = fromWorkingHoursDisconnect;
        }
        if ((32768 & seenFields) == 0) {
            this.tillWorkingHoursDisconnect = 79200000L;
        } else {
            this.tillWorkingHoursDisconnect = tillWorkingHoursDisconnect;
        }
        if ((65536 & seenFields) == 0) {
            this.blockDisconnectAlarmInNotDisturbMode = false;
        } else {
            this.blockDisconnectAlarmInNotDisturbMode = blockDisconnectAlarmInNotDisturbMode;
        }
        if ((131072 & seenFields) == 0) {
            this.isRingtoneDisconnectOn = false;
        } else {
            this.isRingtoneDisconnectOn = isRingtoneDisconnectOn;
        }
        if ((262144 & seenFields) == 0) {
            this.ringtoneDisconnectUri = "asset:///alarm_default.ogg";
        } else {
            this.ringtoneDisconnectUri = ringtoneDisconnectUri;
        }
        if ((524288 & seenFields) == 0) {
            this.ringtoneDisconnectVolume = 2.0f;
        } else {
            this.ringtoneDisconnectVolume = ringtoneDisconnectVolume;
        }
        if ((1048576 & seenFields) == 0) {
            this.ringtoneDisconnectVolumePercentage = 20;
        } else {
            this.ringtoneDisconnectVolumePercentage = ringtoneDisconnectVolumePercentage;
        }
        if ((2097152 & seenFields) == 0) {
            this.fadeInRingtoneDisconnectOn = false;
        } else {
            this.fadeInRingtoneDisconnectOn = fadeInRingtoneDisconnectOn;
        }
        if ((4194304 & seenFields) == 0) {
            this.isVibrationDisconnectOn = false;
        } else {
            this.isVibrationDisconnectOn = isVibrationDisconnectOn;
        }
        if ((8388608 & seenFields) == 0) {
            this.vibrationDisconnectIntensity = 200;
        } else {
            this.vibrationDisconnectIntensity = vibrationDisconnectIntensity;
        }
        if ((16777216 & seenFields) == 0) {
            this.isFlashDisconnectOn = false;
        } else {
            this.isFlashDisconnectOn = isFlashDisconnectOn;
        }
        if ((33554432 & seenFields) == 0) {
            this.flashDisconnectIntensity = 500;
        } else {
            this.flashDisconnectIntensity = flashDisconnectIntensity;
        }
        if ((67108864 & seenFields) == 0) {
            this.isBrightnessDisconnectOn = false;
        } else {
            this.isBrightnessDisconnectOn = isBrightnessDisconnectOn;
        }
        if ((134217728 & seenFields) == 0) {
            this.brightnessDisconnectValue = 200;
        } else {
            this.brightnessDisconnectValue = brightnessDisconnectValue;
        }
        if ((268435456 & seenFields) == 0) {
            this.durationDisconnectValue = AlarmDuration.SEC_5.getDurationInMillisecond();
        } else {
            this.durationDisconnectValue = durationDisconnectValue;
        }
        if ((536870912 & seenFields) == 0) {
            this.alarmTypeOnDisconnect = AlarmType.NOTIFICATION;
        } else {
            this.alarmTypeOnDisconnect = alarmTypeOnDisconnect;
        }
        if ((seenFields & 1073741824) == 0) {
            this.stopAlarmTypeId = 0;
        } else {
            this.stopAlarmTypeId = stopAlarmTypeId;
        }
    }

    public static final void write$Self$mobile_release(SmartSearchSettings self, CompositeEncoder compositeOutput, SerialDescriptor serialDescriptor) {
        KSerializer[] kSerializerArr = childSerializers;
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 0) || self.isLocationOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 0, self.isLocationOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 1) || !self.isRingtoneOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 1, self.isRingtoneOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(self.ringtoneUri, "asset:///alarm_default.ogg")) {
            compositeOutput.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, self.ringtoneUri);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 3) || Float.compare(self.ringtoneVolume, 5.0f) != 0) {
            float ringtoneVolume = self.ringtoneVolume;
            compositeOutput.encodeFloatElement(serialDescriptor, 3, ringtoneVolume);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 4) || self.ringtoneVolumePercentage != 70) {
            compositeOutput.encodeIntElement(serialDescriptor, 4, self.ringtoneVolumePercentage);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 5) || self.fadeInRingtoneOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 5, self.fadeInRingtoneOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 6) || !self.isVibrationOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 6, self.isVibrationOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 7) || self.vibrationIntensity != 200) {
            compositeOutput.encodeIntElement(serialDescriptor, 7, self.vibrationIntensity);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 8) || self.isFlashOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 8, self.isFlashOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 9) || self.flashIntensity != 500) {
            compositeOutput.encodeIntElement(serialDescriptor, 9, self.flashIntensity);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 10) || self.isBrightnessOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 10, self.isBrightnessOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 11) || self.brightnessValue != 200) {
            compositeOutput.encodeIntElement(serialDescriptor, 11, self.brightnessValue);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 12) || self.alarmType != AlarmType.NOTIFICATION) {
            compositeOutput.encodeSerializableElement(serialDescriptor, 12, kSerializerArr[12], self.alarmType);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 13) || !self.isWorkingHoursDisconnectOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 13, self.isWorkingHoursDisconnectOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 14) || self.fromWorkingHoursDisconnect != 25200000) {
            compositeOutput.encodeLongElement(serialDescriptor, 14, self.fromWorkingHoursDisconnect);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 15) || self.tillWorkingHoursDisconnect != 79200000) {
            compositeOutput.encodeLongElement(serialDescriptor, 15, self.tillWorkingHoursDisconnect);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 16) || self.blockDisconnectAlarmInNotDisturbMode) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 16, self.blockDisconnectAlarmInNotDisturbMode);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 17) || self.isRingtoneDisconnectOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 17, self.isRingtoneDisconnectOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 18) || !Intrinsics.areEqual(self.ringtoneDisconnectUri, "asset:///alarm_default.ogg")) {
            compositeOutput.encodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, self.ringtoneDisconnectUri);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 19) || Float.compare(self.ringtoneDisconnectVolume, 2.0f) != 0) {
            float ringtoneDisconnectVolume = self.ringtoneDisconnectVolume;
            compositeOutput.encodeFloatElement(serialDescriptor, 19, ringtoneDisconnectVolume);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 20) || self.ringtoneDisconnectVolumePercentage != 20) {
            compositeOutput.encodeIntElement(serialDescriptor, 20, self.ringtoneDisconnectVolumePercentage);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 21) || self.fadeInRingtoneDisconnectOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 21, self.fadeInRingtoneDisconnectOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 22) || self.isVibrationDisconnectOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 22, self.isVibrationDisconnectOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 23) || self.vibrationDisconnectIntensity != 200) {
            compositeOutput.encodeIntElement(serialDescriptor, 23, self.vibrationDisconnectIntensity);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 24) || self.isFlashDisconnectOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 24, self.isFlashDisconnectOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 25) || self.flashDisconnectIntensity != 500) {
            compositeOutput.encodeIntElement(serialDescriptor, 25, self.flashDisconnectIntensity);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 26) || self.isBrightnessDisconnectOn) {
            compositeOutput.encodeBooleanElement(serialDescriptor, 26, self.isBrightnessDisconnectOn);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 27) || self.brightnessDisconnectValue != 200) {
            compositeOutput.encodeIntElement(serialDescriptor, 27, self.brightnessDisconnectValue);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 28) || self.durationDisconnectValue != AlarmDuration.SEC_5.getDurationInMillisecond()) {
            compositeOutput.encodeLongElement(serialDescriptor, 28, self.durationDisconnectValue);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 29) || self.alarmTypeOnDisconnect != AlarmType.NOTIFICATION) {
            compositeOutput.encodeSerializableElement(serialDescriptor, 29, kSerializerArr[29], self.alarmTypeOnDisconnect);
        }
        if (compositeOutput.shouldEncodeElementDefault(serialDescriptor, 30) || self.stopAlarmTypeId != 0) {
            compositeOutput.encodeIntElement(serialDescriptor, 30, self.stopAlarmTypeId);
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ua.selvirex.antitheft.models.SmartSearchSettings", serializer, 31);
            serialDescriptor.addElement("isLocationOn", true);
            serialDescriptor.addElement("isRingtoneOn", true);
            serialDescriptor.addElement("ringtoneUri", true);
            serialDescriptor.addElement("ringtoneVolume", true);
            serialDescriptor.addElement("ringtoneVolumePercentage", true);
            serialDescriptor.addElement("fadeInRingtoneOn", true);
            serialDescriptor.addElement("isVibrationOn", true);
            serialDescriptor.addElement("vibrationIntensity", true);
            serialDescriptor.addElement("isFlashOn", true);
            serialDescriptor.addElement("flashIntensity", true);
            serialDescriptor.addElement("isBrightnessOn", true);
            serialDescriptor.addElement("brightnessValue", true);
            serialDescriptor.addElement("alarmType", true);
            serialDescriptor.addElement("isWorkingHoursDisconnectOn", true);
            serialDescriptor.addElement("fromWorkingHoursDisconnect", true);
            serialDescriptor.addElement("tillWorkingHoursDisconnect", true);
            serialDescriptor.addElement("blockDisconnectAlarmInNotDisturbMode", true);
            serialDescriptor.addElement("isRingtoneDisconnectOn", true);
            serialDescriptor.addElement("ringtoneDisconnectUri", true);
            serialDescriptor.addElement("ringtoneDisconnectVolume", true);
            serialDescriptor.addElement("ringtoneDisconnectVolumePercentage", true);
            serialDescriptor.addElement("fadeInRingtoneDisconnectOn", true);
            serialDescriptor.addElement("isVibrationDisconnectOn", true);
            serialDescriptor.addElement("vibrationDisconnectIntensity", true);
            serialDescriptor.addElement("isFlashDisconnectOn", true);
            serialDescriptor.addElement("flashDisconnectIntensity", true);
            serialDescriptor.addElement("isBrightnessDisconnectOn", true);
            serialDescriptor.addElement("brightnessDisconnectValue", true);
            serialDescriptor.addElement("durationDisconnectValue", true);
            serialDescriptor.addElement("alarmTypeOnDisconnect", true);
            serialDescriptor.addElement("stopAlarmTypeId", true);
            descriptor = serialDescriptor;
        }

        public KSerializer[] childSerializers() {
            KSerializer stringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer kSerializer = SmartSearchSettings.childSerializers[12];

            KSerializer stringSerializer2 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer kSerializer2 = SmartSearchSettings.childSerializers[29];

            return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer, FloatSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, kSerializer, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer2, FloatSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE, kSerializer2, IntSerializer.INSTANCE};
        }

        public SmartSearchSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = SmartSearchSettings.childSerializers;
            AlarmType alarmType = null;
            String ringtoneUri = null;
            float ringtoneVolume = 0.0f;
            float ringtoneDisconnectVolume = 0.0f;
            long fromWorkingHoursDisconnect = 0L;
            long tillWorkingHoursDisconnect = 0L;
            long durationDisconnectValue = 0L;
            int seenFields = 0;
            boolean isLocationOn = false;
            boolean isRingtoneOn = false;
            int ringtoneVolumePercentage = 0;
            boolean fadeInRingtoneOn = false;
            boolean isVibrationOn = false;
            int vibrationIntensity = 0;
            boolean isFlashOn = false;
            int flashIntensity = 0;
            boolean isBrightnessOn = false;
            int brightnessValue = 0;
            boolean isWorkingHoursDisconnectOn = false;
            boolean blockDisconnectAlarmInNotDisturbMode = false;
            boolean isRingtoneDisconnectOn = false;
            int ringtoneDisconnectVolumePercentage = 0;
            boolean fadeInRingtoneDisconnectOn = false;
            boolean isVibrationDisconnectOn = false;
            int vibrationDisconnectIntensity = 0;
            boolean isFlashDisconnectOn = false;
            int flashDisconnectIntensity = 0;
            boolean isBrightnessDisconnectOn = false;
            int brightnessDisconnectValue = 0;
            int stopAlarmTypeId = 0;
            String ringtoneDisconnectUri = null;
            AlarmType alarmTypeOnDisconnect = null;
            boolean readMore = true;
            // Read elements in any order, recording each one seen in seenFields.
            while (readMore) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        readMore = false;
                        break;
                    case 0:
                        isLocationOn = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        isRingtoneOn = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        ringtoneUri = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, ringtoneUri);
                        seenFields |= 4;
                        break;
                    case 3:
                        ringtoneVolume = beginStructure.decodeFloatElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        ringtoneVolumePercentage = beginStructure.decodeIntElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        fadeInRingtoneOn = beginStructure.decodeBooleanElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        isVibrationOn = beginStructure.decodeBooleanElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        vibrationIntensity = beginStructure.decodeIntElement(serialDescriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        isFlashOn = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        flashIntensity = beginStructure.decodeIntElement(serialDescriptor, 9);
                        seenFields |= 512;
                        break;
                    case 10:
                        isBrightnessOn = beginStructure.decodeBooleanElement(serialDescriptor, 10);
                        seenFields |= 1024;
                        break;
                    case 11:
                        brightnessValue = beginStructure.decodeIntElement(serialDescriptor, 11);
                        seenFields |= 2048;
                        break;
                    case 12:
                        alarmType = (AlarmType) beginStructure.decodeSerializableElement(serialDescriptor, 12, kSerializerArr[12], alarmType);
                        seenFields |= 4096;
                        break;
                    case 13:
                        isWorkingHoursDisconnectOn = beginStructure.decodeBooleanElement(serialDescriptor, 13);
                        seenFields |= 8192;
                        break;
                    case 14:
                        fromWorkingHoursDisconnect = beginStructure.decodeLongElement(serialDescriptor, 14);
                        seenFields |= 16384;
                        break;
                    case 15:
                        tillWorkingHoursDisconnect = beginStructure.decodeLongElement(serialDescriptor, 15);
                        seenFields |= 32768;
                        break;
                    case 16:
                        blockDisconnectAlarmInNotDisturbMode = beginStructure.decodeBooleanElement(serialDescriptor, 16);
                        seenFields |= 65536;
                        break;
                    case 17:
                        isRingtoneDisconnectOn = beginStructure.decodeBooleanElement(serialDescriptor, 17);
                        seenFields |= 131072;
                        break;
                    case 18:
                        ringtoneDisconnectUri = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, ringtoneDisconnectUri);
                        seenFields |= 262144;
                        break;
                    case 19:
                        ringtoneDisconnectVolume = beginStructure.decodeFloatElement(serialDescriptor, 19);
                        seenFields |= 524288;
                        break;
                    case 20:
                        ringtoneDisconnectVolumePercentage = beginStructure.decodeIntElement(serialDescriptor, 20);
                        seenFields |= 1048576;
                        break;
                    case 21:
                        fadeInRingtoneDisconnectOn = beginStructure.decodeBooleanElement(serialDescriptor, 21);
                        seenFields |= 2097152;
                        break;
                    case 22:
                        isVibrationDisconnectOn = beginStructure.decodeBooleanElement(serialDescriptor, 22);
                        seenFields |= 4194304;
                        break;
                    case 23:
                        vibrationDisconnectIntensity = beginStructure.decodeIntElement(serialDescriptor, 23);
                        seenFields |= 8388608;
                        break;
                    case 24:
                        isFlashDisconnectOn = beginStructure.decodeBooleanElement(serialDescriptor, 24);
                        seenFields |= 16777216;
                        break;
                    case 25:
                        flashDisconnectIntensity = beginStructure.decodeIntElement(serialDescriptor, 25);
                        seenFields |= 33554432;
                        break;
                    case 26:
                        isBrightnessDisconnectOn = beginStructure.decodeBooleanElement(serialDescriptor, 26);
                        seenFields |= 67108864;
                        break;
                    case 27:
                        brightnessDisconnectValue = beginStructure.decodeIntElement(serialDescriptor, 27);
                        seenFields |= 134217728;
                        break;
                    case 28:
                        durationDisconnectValue = beginStructure.decodeLongElement(serialDescriptor, 28);
                        seenFields |= 268435456;
                        break;
                    case 29:
                        alarmTypeOnDisconnect = (AlarmType) beginStructure.decodeSerializableElement(serialDescriptor, 29, kSerializerArr[29], alarmTypeOnDisconnect);
                        seenFields |= 536870912;
                        break;
                    case 30:
                        stopAlarmTypeId = beginStructure.decodeIntElement(serialDescriptor, 30);
                        seenFields |= 1073741824;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new SmartSearchSettings(seenFields, isLocationOn, isRingtoneOn, ringtoneUri, ringtoneVolume, ringtoneVolumePercentage, fadeInRingtoneOn, isVibrationOn, vibrationIntensity, isFlashOn, flashIntensity, isBrightnessOn, brightnessValue, alarmType, isWorkingHoursDisconnectOn, fromWorkingHoursDisconnect, tillWorkingHoursDisconnect, blockDisconnectAlarmInNotDisturbMode, isRingtoneDisconnectOn, ringtoneDisconnectUri, ringtoneDisconnectVolume, ringtoneDisconnectVolumePercentage, fadeInRingtoneDisconnectOn, isVibrationDisconnectOn, vibrationDisconnectIntensity, isFlashDisconnectOn, flashDisconnectIntensity, isBrightnessDisconnectOn, brightnessDisconnectValue, durationDisconnectValue, alarmTypeOnDisconnect, stopAlarmTypeId, null);

        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SmartSearchSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            SmartSearchSettings.write$Self$mobile_release(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SmartSearchSettings) value);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }




}
