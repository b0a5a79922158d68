/*
 * With the default Json, values equal to their defaults are not encoded, so a fresh instance gives
 * {} and only the three changed fields appear, under their serial names such as isRingtoneOn.
 * Decoding the output restores those three.
 */
package com.ua.selvirex.antitheft.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ua.selvirex.antitheft.enums.AlarmType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class SmartSearchSettingsSerializationTest {

    @SuppressWarnings("unchecked")
    private final KSerializer<SmartSearchSettings> serializer = SmartSearchSettings.Companion.serializer();

    @Test
    public void defaultsAreLeftOutAndChangedValuesRoundTrip() {
        assertEquals("{}", Json.Default.encodeToString(serializer, new SmartSearchSettings()));

        SmartSearchSettings settings = new SmartSearchSettings();
        settings.setRingtoneOn(false);
        settings.setVibrationIntensity(350);
        settings.setAlarmTypeOnDisconnect(AlarmType.FULL_SCREEN);
        String json = Json.Default.encodeToString(serializer, settings);
        assertEquals("{\"isRingtoneOn\":false,\"vibrationIntensity\":350,\"alarmTypeOnDisconnect\":\"FULL_SCREEN\"}", json);

        SmartSearchSettings decoded = Json.Default.decodeFromString(serializer, json);
        assertFalse(decoded.isRingtoneOn());
        assertEquals(350, decoded.getVibrationIntensity());
        assertEquals(AlarmType.FULL_SCREEN, decoded.getAlarmTypeOnDisconnect());
        // Fields absent from the JSON take their declared defaults, here NOTIFICATION and 20.
        assertEquals(AlarmType.NOTIFICATION, decoded.getAlarmType());
        assertEquals(20, decoded.getRingtoneDisconnectVolumePercentage());
    }
}
