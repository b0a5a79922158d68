/*
 * kotlinx.serialization serializer for AlarmSnapshot with 31 optional elements. The static block
 * builds one shared descriptor whose element indices 0 to 30 follow the order of the addElement
 * calls, and childSerializers, deserialize and serialize all rely on that numbering. deserialize
 * reads elements in any order, records in a bit mask which ones arrived, and fills every missing
 * one with a fixed default. serialize writes an element only when it differs from that same
 * default or when the encoder asks for defaults. Keeping the two sets of defaults identical is
 * what lets an omitted field read back unchanged.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class SmartSearchSettingsSerializer implements ObjectSerializer {

    /**
     * Single shared instance. It is created before the descriptor because the descriptor takes the
     * serializer as a constructor argument.
     */
    public static final SmartSearchSettingsSerializer INSTANCE;

    static {
        SmartSearchSettingsSerializer smartSearchSettingsSerializer = new SmartSearchSettingsSerializer();
        INSTANCE = smartSearchSettingsSerializer;
        // 31 is the element count. Each addElement below takes the next index, so the order of
        // these lines fixes the indices used in every switch case and bit test in this class.
        PluginGeneratedDescriptor pluginGeneratedDescriptor = new PluginGeneratedDescriptor("com.ua.selvirex.antitheft.models.SmartSearchSettings", smartSearchSettingsSerializer, 31);
        // The true argument marks each element optional, which is what allows deserialize to
        // accept input that lacks any of them.
        pluginGeneratedDescriptor.addElement("isLocationOn", true);
        pluginGeneratedDescriptor.addElement("isRingtoneOn", true);
        pluginGeneratedDescriptor.addElement("ringtoneUri", true);
        pluginGeneratedDescriptor.addElement("ringtoneVolume", true);
        pluginGeneratedDescriptor.addElement("ringtoneVolumePercentage", true);
        pluginGeneratedDescriptor.addElement("fadeInRingtoneOn", true);
        pluginGeneratedDescriptor.addElement("isVibrationOn", true);
        pluginGeneratedDescriptor.addElement("vibrationIntensity", true);
        pluginGeneratedDescriptor.addElement("isFlashOn", true);
        pluginGeneratedDescriptor.addElement("flashIntensity", true);
        pluginGeneratedDescriptor.addElement("isBrightnessOn", true);
        pluginGeneratedDescriptor.addElement("brightnessValue", true);
        pluginGeneratedDescriptor.addElement("alarmType", true);
        pluginGeneratedDescriptor.addElement("isWorkingHoursDisconnectOn", true);
        pluginGeneratedDescriptor.addElement("fromWorkingHoursDisconnect", true);
        pluginGeneratedDescriptor.addElement("tillWorkingHoursDisconnect", true);
        pluginGeneratedDescriptor.addElement("blockDisconnectAlarmInNotDisturbMode", true);
        pluginGeneratedDescriptor.addElement("isRingtoneDisconnectOn", true);
        pluginGeneratedDescriptor.addElement("ringtoneDisconnectUri", true);
        pluginGeneratedDescriptor.addElement("ringtoneDisconnectVolume", true);
        pluginGeneratedDescriptor.addElement("ringtoneDisconnectVolumePercentage", true);
        pluginGeneratedDescriptor.addElement("fadeInRingtoneDisconnectOn", true);
        pluginGeneratedDescriptor.addElement("isVibrationDisconnectOn", true);
        pluginGeneratedDescriptor.addElement("vibrationDisconnectIntensity", true);
        pluginGeneratedDescriptor.addElement("isFlashDisconnectOn", true);
        pluginGeneratedDescriptor.addElement("flashDisconnectIntensity", true);
        pluginGeneratedDescriptor.addElement("isBrightnessDisconnectOn", true);
        pluginGeneratedDescriptor.addElement("brightnessDisconnectValue", true);
        pluginGeneratedDescriptor.addElement("durationDisconnectValue", true);
        pluginGeneratedDescriptor.addElement("alarmTypeOnDisconnect", true);
        pluginGeneratedDescriptor.addElement("stopAlarmTypeId", true);
        // Java permits this assignment ahead of the field's declaration below, and it is the only
        // write to the final field.
        descriptor = pluginGeneratedDescriptor;
    }

    private static final SerialDescriptor descriptor;

    /**
     * Returns one serializer per element in index order. Booleans, ints, longs, floats and strings
     * use the built-in singletons, while positions 12 and 29 take the lazily created entries at
     * the same indices of AlarmSnapshot.LAZY_SERIALIZERS. An order that does not match the
     * descriptor would pair elements with the wrong types.
     */
    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazyValueArr = AlarmSnapshot.LAZY_SERIALIZERS;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, booleanSerializer, StringSerializer.INSTANCE, FloatSerializer.INSTANCE, intSerializer, booleanSerializer, booleanSerializer, intSerializer, booleanSerializer, intSerializer, booleanSerializer, intSerializer, (KSerializerRef) lazyValueArr[12].getValue(), booleanSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, booleanSerializer, booleanSerializer, StringSerializer.INSTANCE, FloatSerializer.INSTANCE, intSerializer, booleanSerializer, booleanSerializer, intSerializer, booleanSerializer, intSerializer, booleanSerializer, intSerializer, LongSerializer.INSTANCE, (KSerializerRef) lazyValueArr[29].getValue(), intSerializer
        };
    }

    /**
     * Locals hold decoded values until the loop ends. Their initial zeros and nulls never reach
     * the snapshot on their own, because each field is taken from its local only when its presence
     * bit is set, and from a default otherwise.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the structure; endStructure is called on this same CompositeDecoder once the loop
        // ends.
        CompositeDecoder serialDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Source of the serializers for the AlarmSchedule elements at indices 12 and 29.
        LazyValue[] lazyValueArr = AlarmSnapshot.LAZY_SERIALIZERS;
        String ringtoneUri = null;
        float ringtoneVolume = 0.0f;
        float ringtoneDisconnectVolume = 0.0f;
        long fromWorkingHoursDisconnect = 0L;
        long tillWorkingHoursDisconnect = 0L;
        long durationDisconnectValue = 0L;
        // one bit per element that was present in the input
        int presentMask = 0;
        // Cleared only by index -1, which the decoder returns when no elements remain.
        boolean decoding = true;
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
        AlarmSchedule alarmType = null;
        String ringtoneDisconnectUri = null;
        AlarmSchedule alarmTypeOnDisconnect = null;
        // Elements may arrive in any order and any of them may be missing. Each case stores the
        // value and sets bit 1 << index, so element 5 sets 32 and element 30 sets 1073741824.
        while (decoding) {
            int index = serialDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the library's DECODE_DONE marker and ends the loop.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    isLocationOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 0);
                    // A repeated element overwrites the earlier value, and its bit is simply set
                    // again.
                    presentMask |= 1;
                    break;
                case 1:
                    isRingtoneOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                    presentMask |= 2;
                    break;
                case 2:
                    ringtoneUri = serialDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    presentMask |= 4;
                    break;
                case 3:
                    ringtoneVolume = serialDecoderBeginStructure.decodeFloatElement(serialDescriptor, 3);
                    presentMask |= 8;
                    break;
                case 4:
                    ringtoneVolumePercentage = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 4);
                    presentMask |= 16;
                    break;
                case 5:
                    fadeInRingtoneOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 5);
                    presentMask |= 32;
                    break;
                case 6:
                    isVibrationOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 6);
                    presentMask |= 64;
                    break;
                case 7:
                    vibrationIntensity = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 7);
                    presentMask |= 128;
                    break;
                case 8:
                    isFlashOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 8);
                    presentMask |= 256;
                    break;
                case 9:
                    flashIntensity = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 9);
                    presentMask |= 512;
                    break;
                case 10:
                    isBrightnessOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 10);
                    presentMask |= 1024;
                    break;
                case 11:
                    brightnessValue = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 11);
                    presentMask |= 2048;
                    break;
                case 12:
                    // The value decoded so far, null at first, is passed as the previous value.
                    // The cast assumes the lazy serializer produces an AlarmSchedule.
                    alarmType = (AlarmSchedule) serialDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 12, (KSerializerRef) lazyValueArr[12].getValue(), alarmType);
                    presentMask |= 4096;
                    break;
                case 13:
                    isWorkingHoursDisconnectOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 13);
                    presentMask |= 8192;
                    break;
                case 14:
                    // Long elements keep the full 64-bit value; indices 14, 15 and 28 are the only
                    // longs.
                    fromWorkingHoursDisconnect = serialDecoderBeginStructure.decodeLongElement(serialDescriptor, 14);
                    presentMask |= 16384;
                    break;
                case 15:
                    tillWorkingHoursDisconnect = serialDecoderBeginStructure.decodeLongElement(serialDescriptor, 15);
                    presentMask |= 32768;
                    break;
                case 16:
                    blockDisconnectAlarmInNotDisturbMode = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 16);
                    presentMask |= 65536;
                    break;
                case 17:
                    isRingtoneDisconnectOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 17);
                    presentMask |= 131072;
                    break;
                case 18:
                    ringtoneDisconnectUri = serialDecoderBeginStructure.decodeStringElement(serialDescriptor, 18);
                    presentMask |= 262144;
                    break;
                case 19:
                    ringtoneDisconnectVolume = serialDecoderBeginStructure.decodeFloatElement(serialDescriptor, 19);
                    presentMask |= 524288;
                    break;
                case 20:
                    ringtoneDisconnectVolumePercentage = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 20);
                    presentMask |= 1048576;
                    break;
                case 21:
                    fadeInRingtoneDisconnectOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 21);
                    presentMask |= 2097152;
                    break;
                case 22:
                    isVibrationDisconnectOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 22);
                    presentMask |= 4194304;
                    break;
                case 23:
                    vibrationDisconnectIntensity = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 23);
                    presentMask |= 8388608;
                    break;
                case 24:
                    isFlashDisconnectOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 24);
                    presentMask |= 16777216;
                    break;
                case 25:
                    flashDisconnectIntensity = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 25);
                    presentMask |= 33554432;
                    break;
                case 26:
                    isBrightnessDisconnectOn = serialDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 26);
                    presentMask |= 67108864;
                    break;
                case 27:
                    brightnessDisconnectValue = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 27);
                    presentMask |= 134217728;
                    break;
                case 28:
                    durationDisconnectValue = serialDecoderBeginStructure.decodeLongElement(serialDescriptor, 28);
                    presentMask |= 268435456;
                    break;
                case 29:
                    // As with element 12, the previously decoded alarmTypeOnDisconnect is passed
                    // through as the previous value.
                    alarmTypeOnDisconnect = (AlarmSchedule) serialDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 29, (KSerializerRef) lazyValueArr[29].getValue(), alarmTypeOnDisconnect);
                    presentMask |= 536870912;
                    break;
                case 30:
                    stopAlarmTypeId = serialDecoderBeginStructure.decodeIntElement(serialDescriptor, 30);
                    // 1073741824 is 1 << 30, the highest bit 31 elements need. A 32nd element
                    // would use the sign bit, and a 33rd would need a second mask.
                    presentMask |= 1073741824;
                    break;
                default:
                    // Any index outside 0 to 30 aborts decoding with UnknownFieldException, so
                    // endStructure is not reached and no snapshot is returned.
                    throw new UnknownFieldException(index);
            }
        }
        serialDecoderBeginStructure.endStructure(serialDescriptor);
        // From here each field is set in turn, and a clear bit selects the default. For example,
        // input holding only ringtoneVolume 3.5 leaves presentMask at 8: ringtoneVolume becomes
        // 3.5, isRingtoneOn true, ringtoneVolumePercentage 70, and every other field takes its
        // default.
        AlarmSnapshot alarmSnapshot = new AlarmSnapshot();
        // Bit values follow 1 << index: 1 for element 0, 4096 for element 12, 268435456 for
        // element 28.
        if ((presentMask & 1) == 0) {
            alarmSnapshot.isLocationOn = false;
        } else {
            alarmSnapshot.isLocationOn = isLocationOn;
        }
        if ((presentMask & 2) == 0) {
            // Each default here must equal the value serialize treats as default at the same
            // index. The true default for isRingtoneOn matches serialize writing element 1 only
            // when it is false.
            alarmSnapshot.isRingtoneOn = true;
        } else {
            alarmSnapshot.isRingtoneOn = isRingtoneOn;
        }
        if ((presentMask & 4) == 0) {
            // A missing ringtoneUri gets the bundled asset URI, the same string that serialize
            // compares against.
            alarmSnapshot.ringtoneUri = "asset:///alarm_default.ogg";
        } else {
            alarmSnapshot.ringtoneUri = ringtoneUri;
        }
        if ((presentMask & 8) == 0) {
            // 5.0f matches the Float.compare check for element 3 in serialize.
            alarmSnapshot.ringtoneVolume = 5.0f;
        } else {
            alarmSnapshot.ringtoneVolume = ringtoneVolume;
        }
        if ((presentMask & 16) == 0) {
            // 70 pairs with the != 70 test in serialize.
            alarmSnapshot.ringtoneVolumePercentage = 70;
        } else {
            alarmSnapshot.ringtoneVolumePercentage = ringtoneVolumePercentage;
        }
        if ((presentMask & 32) == 0) {
            // fadeInRingtoneOn and the other default-false booleans take false when absent;
            // serialize mirrors this by writing them only when true.
            alarmSnapshot.fadeInRingtoneOn = false;
        } else {
            alarmSnapshot.fadeInRingtoneOn = fadeInRingtoneOn;
        }
        if ((presentMask & 64) == 0) {
            // Vibration defaults to on, so only a false value is written out.
            alarmSnapshot.isVibrationOn = true;
        } else {
            alarmSnapshot.isVibrationOn = isVibrationOn;
        }
        if ((presentMask & 128) == 0) {
            // 200 is also the default for brightnessValue and for the disconnect vibration and
            // brightness values.
            alarmSnapshot.vibrationIntensity = 200;
        } else {
            alarmSnapshot.vibrationIntensity = vibrationIntensity;
        }
        if ((presentMask & 256) == 0) {
            alarmSnapshot.isFlashOn = false;
        } else {
            alarmSnapshot.isFlashOn = isFlashOn;
        }
        if ((presentMask & 512) == 0) {
            // 500 is the flash intensity default, and flashDisconnectIntensity uses the same
            // value.
            alarmSnapshot.flashIntensity = 500;
        } else {
            alarmSnapshot.flashIntensity = flashIntensity;
        }
        if ((presentMask & 1024) == 0) {
            alarmSnapshot.isBrightnessOn = false;
        } else {
            alarmSnapshot.isBrightnessOn = isBrightnessOn;
        }
        if ((presentMask & 2048) == 0) {
            alarmSnapshot.brightnessValue = 200;
        } else {
            alarmSnapshot.brightnessValue = brightnessValue;
        }
        if ((presentMask & 4096) == 0) {
            // A missing alarmType falls back to AlarmSchedule.NOTIFICATION, which serialize
            // matches with a reference comparison.
            alarmSnapshot.alarmType = AlarmSchedule.NOTIFICATION;
        } else {
            alarmSnapshot.alarmType = alarmType;
        }
        if ((presentMask & 8192) == 0) {
            // Defaults to on, so serialize writes element 13 only when it is false.
            alarmSnapshot.isWorkingHoursDisconnectOn = true;
        } else {
            alarmSnapshot.isWorkingHoursDisconnectOn = isWorkingHoursDisconnectOn;
        }
        if ((presentMask & 16384) == 0) {
            // Both working-hours bounds default to fixed longs, 25200000 here and 79200000 for
            // tillWorkingHoursDisconnect; serialize compares against the same numbers.
            alarmSnapshot.fromWorkingHoursDisconnect = 25200000L;
        } else {
            alarmSnapshot.fromWorkingHoursDisconnect = fromWorkingHoursDisconnect;
        }
        if ((presentMask & 32768) == 0) {
            alarmSnapshot.tillWorkingHoursDisconnect = 79200000L;
        } else {
            alarmSnapshot.tillWorkingHoursDisconnect = tillWorkingHoursDisconnect;
        }
        if ((presentMask & 65536) == 0) {
            // Every boolean from index 16 onward defaults to false, unlike isRingtoneOn,
            // isVibrationOn and isWorkingHoursDisconnectOn, which default to true.
            alarmSnapshot.blockDisconnectAlarmInNotDisturbMode = false;
        } else {
            alarmSnapshot.blockDisconnectAlarmInNotDisturbMode = blockDisconnectAlarmInNotDisturbMode;
        }
        if ((presentMask & 131072) == 0) {
            alarmSnapshot.isRingtoneDisconnectOn = false;
        } else {
            alarmSnapshot.isRingtoneDisconnectOn = isRingtoneDisconnectOn;
        }
        if ((presentMask & 262144) == 0) {
            // The disconnect ringtone uses the same default URI as the main ringtone.
            alarmSnapshot.ringtoneDisconnectUri = "asset:///alarm_default.ogg";
        } else {
            alarmSnapshot.ringtoneDisconnectUri = ringtoneDisconnectUri;
        }
        if ((presentMask & 524288) == 0) {
            // The disconnect volume defaults lower than the main one: 2.0f against 5.0f, and 20
            // percent against 70.
            alarmSnapshot.ringtoneDisconnectVolume = 2.0f;
        } else {
            alarmSnapshot.ringtoneDisconnectVolume = ringtoneDisconnectVolume;
        }
        if ((presentMask & 1048576) == 0) {
            // 20 pairs with the != 20 check for element 20 in serialize.
            alarmSnapshot.ringtoneDisconnectVolumePercentage = 20;
        } else {
            alarmSnapshot.ringtoneDisconnectVolumePercentage = ringtoneDisconnectVolumePercentage;
        }
        if ((presentMask & 2097152) == 0) {
            alarmSnapshot.fadeInRingtoneDisconnectOn = false;
        } else {
            alarmSnapshot.fadeInRingtoneDisconnectOn = fadeInRingtoneDisconnectOn;
        }
        if ((presentMask & 4194304) == 0) {
            alarmSnapshot.isVibrationDisconnectOn = false;
        } else {
            alarmSnapshot.isVibrationDisconnectOn = isVibrationDisconnectOn;
        }
        if ((presentMask & 8388608) == 0) {
            alarmSnapshot.vibrationDisconnectIntensity = 200;
        } else {
            alarmSnapshot.vibrationDisconnectIntensity = vibrationDisconnectIntensity;
        }
        if ((presentMask & 16777216) == 0) {
            alarmSnapshot.isFlashDisconnectOn = false;
        } else {
            alarmSnapshot.isFlashDisconnectOn = isFlashDisconnectOn;
        }
        if ((presentMask & 33554432) == 0) {
            alarmSnapshot.flashDisconnectIntensity = 500;
        } else {
            alarmSnapshot.flashDisconnectIntensity = flashDisconnectIntensity;
        }
        if ((presentMask & 67108864) == 0) {
            alarmSnapshot.isBrightnessDisconnectOn = false;
        } else {
            alarmSnapshot.isBrightnessDisconnectOn = isBrightnessDisconnectOn;
        }
        if ((presentMask & 134217728) == 0) {
            alarmSnapshot.brightnessDisconnectValue = 200;
        } else {
            alarmSnapshot.brightnessDisconnectValue = brightnessDisconnectValue;
        }
        // Unlike the other fields, the default is written into the local variable, and the single
        // assignment after this block covers both cases. 5000 is also the value that serialize
        // tests against.
        if ((presentMask & 268435456) == 0) {
            TimeOption.Companion.getClass();
            durationDisconnectValue = 5000L;
        }
        alarmSnapshot.durationDisconnectValue = durationDisconnectValue;
        if ((presentMask & 536870912) == 0) {
            // Same NOTIFICATION fallback as for alarmType.
            alarmSnapshot.alarmTypeOnDisconnect = AlarmSchedule.NOTIFICATION;
        } else {
            alarmSnapshot.alarmTypeOnDisconnect = alarmTypeOnDisconnect;
        }
        if ((presentMask & 1073741824) == 0) {
            // stopAlarmTypeId defaults to 0, so serialize writes it only when it is nonzero.
            alarmSnapshot.stopAlarmTypeId = 0;
        } else {
            alarmSnapshot.stopAlarmTypeId = stopAlarmTypeId;
        }
        // All 31 fields have been set on the snapshot by this point.
        return alarmSnapshot;

    }

    /**
     * Writes elements in index order 0 to 30. An element is emitted when the encoder's
     * shouldEncodeElementDefault returns true for it, or when the field differs from the default
     * deserialize would supply. For example, with shouldEncodeElementDefault false everywhere and
     * only vibrationIntensity changed to 150, the output holds element 7 alone.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast fails with ClassCastException for any object that is not an AlarmSnapshot.
        AlarmSnapshot alarmSnapshot = (AlarmSnapshot) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder serialEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        LazyValue[] lazyValueArr = AlarmSnapshot.LAZY_SERIALIZERS;
        // For default-false booleans the value itself is the difference test: true is written, and
        // false is left out unless the encoder wants defaults.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || alarmSnapshot.isLocationOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 0, alarmSnapshot.isLocationOn);
        }
        // Default-true booleans are inverted, so only false counts as a change.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !alarmSnapshot.isRingtoneOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 1, alarmSnapshot.isRingtoneOn);
        }
        // The URI is compared with the same asset string that deserialize substitutes when element
        // 2 is absent.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !ObjectsUtils.equal(alarmSnapshot.ringtoneUri, "asset:///alarm_default.ogg")) {
            serialEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, alarmSnapshot.ringtoneUri);
        }
        // Float.compare returns 0 only for the exact default 5.0f, so any other value, NaN
        // included, is written.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || Float.compare(alarmSnapshot.ringtoneVolume, 5.0f) != 0) {
            float ringtoneVolume = alarmSnapshot.ringtoneVolume;
            serialEncoderBeginStructure.encodeFloatElement(serialDescriptor, 3, ringtoneVolume);
        }
        // Compared with 70, the same default deserialize fills in.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || alarmSnapshot.ringtoneVolumePercentage != 70) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 4, alarmSnapshot.ringtoneVolumePercentage);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || alarmSnapshot.fadeInRingtoneOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 5, alarmSnapshot.fadeInRingtoneOn);
        }
        // Only false is written, matching the true default.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !alarmSnapshot.isVibrationOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 6, alarmSnapshot.isVibrationOn);
        }
        // Intensity and brightness ints are compared with the literal defaults 200 and 500 that
        // deserialize uses. Changing one side alone would make an omitted value read back
        // differently.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || alarmSnapshot.vibrationIntensity != 200) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 7, alarmSnapshot.vibrationIntensity);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || alarmSnapshot.isFlashOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 8, alarmSnapshot.isFlashOn);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || alarmSnapshot.flashIntensity != 500) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 9, alarmSnapshot.flashIntensity);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || alarmSnapshot.isBrightnessOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 10, alarmSnapshot.isBrightnessOn);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || alarmSnapshot.brightnessValue != 200) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 11, alarmSnapshot.brightnessValue);
        }
        // AlarmSchedule values are compared by reference with NOTIFICATION, and the element is
        // encoded with the same lazy serializer deserialize uses.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || alarmSnapshot.alarmType != AlarmSchedule.NOTIFICATION) {
            serialEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 12, (KSerializerRef) lazyValueArr[12].getValue(), alarmSnapshot.alarmType);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || !alarmSnapshot.isWorkingHoursDisconnectOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 13, alarmSnapshot.isWorkingHoursDisconnectOn);
        }
        // The int literals are widened to long before the comparison, so these defaults match the
        // 25200000L and 79200000L that deserialize assigns.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || alarmSnapshot.fromWorkingHoursDisconnect != 25200000) {
            serialEncoderBeginStructure.encodeLongElement(serialDescriptor, 14, alarmSnapshot.fromWorkingHoursDisconnect);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || alarmSnapshot.tillWorkingHoursDisconnect != 79200000) {
            serialEncoderBeginStructure.encodeLongElement(serialDescriptor, 15, alarmSnapshot.tillWorkingHoursDisconnect);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || alarmSnapshot.blockDisconnectAlarmInNotDisturbMode) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 16, alarmSnapshot.blockDisconnectAlarmInNotDisturbMode);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 17) || alarmSnapshot.isRingtoneDisconnectOn) {
            // Written only when the disconnect ringtone is switched on, since false is its
            // default.
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 17, alarmSnapshot.isRingtoneDisconnectOn);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 18) || !ObjectsUtils.equal(alarmSnapshot.ringtoneDisconnectUri, "asset:///alarm_default.ogg")) {
            serialEncoderBeginStructure.encodeStringElement(serialDescriptor, 18, alarmSnapshot.ringtoneDisconnectUri);
        }
        // Compared with 2.0f, the disconnect volume default, not the 5.0f used for element 3.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 19) || Float.compare(alarmSnapshot.ringtoneDisconnectVolume, 2.0f) != 0) {
            float ringtoneDisconnectVolume = alarmSnapshot.ringtoneDisconnectVolume;
            serialEncoderBeginStructure.encodeFloatElement(serialDescriptor, 19, ringtoneDisconnectVolume);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 20) || alarmSnapshot.ringtoneDisconnectVolumePercentage != 20) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 20, alarmSnapshot.ringtoneDisconnectVolumePercentage);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 21) || alarmSnapshot.fadeInRingtoneDisconnectOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 21, alarmSnapshot.fadeInRingtoneDisconnectOn);
        }
        // Default-false: written only when true or when defaults are requested.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 22) || alarmSnapshot.isVibrationDisconnectOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 22, alarmSnapshot.isVibrationDisconnectOn);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 23) || alarmSnapshot.vibrationDisconnectIntensity != 200) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 23, alarmSnapshot.vibrationDisconnectIntensity);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 24) || alarmSnapshot.isFlashDisconnectOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 24, alarmSnapshot.isFlashDisconnectOn);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 25) || alarmSnapshot.flashDisconnectIntensity != 500) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 25, alarmSnapshot.flashDisconnectIntensity);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 26) || alarmSnapshot.isBrightnessDisconnectOn) {
            serialEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 26, alarmSnapshot.isBrightnessDisconnectOn);
        }
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 27) || alarmSnapshot.brightnessDisconnectValue != 200) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 27, alarmSnapshot.brightnessDisconnectValue);
        }
        // Same rule as the other elements, split into two branches: element 28 is written when
        // defaults are requested or when the duration is not 5000.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 28)) {
            serialEncoderBeginStructure.encodeLongElement(serialDescriptor, 28, alarmSnapshot.durationDisconnectValue);
        } else {
            long j = alarmSnapshot.durationDisconnectValue;
            TimeOption.Companion.getClass();
            if (j != 5000) {
                serialEncoderBeginStructure.encodeLongElement(serialDescriptor, 28, alarmSnapshot.durationDisconnectValue);
            }
        }
        // Reference comparison with NOTIFICATION, as for element 12.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 29) || alarmSnapshot.alarmTypeOnDisconnect != AlarmSchedule.NOTIFICATION) {
            serialEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 29, (KSerializerRef) lazyValueArr[29].getValue(), alarmSnapshot.alarmTypeOnDisconnect);
        }
        // Last element. endStructure below closes what beginStructure opened and has to stay after
        // all the writes.
        if (serialEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 30) || alarmSnapshot.stopAlarmTypeId != 0) {
            serialEncoderBeginStructure.encodeIntElement(serialDescriptor, 30, alarmSnapshot.stopAlarmTypeId);
        }
        serialEncoderBeginStructure.endStructure(serialDescriptor);
    }

    /**
     * Returns the shared descriptor built in the static block; the other methods depend on its
     * element names and indices.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
