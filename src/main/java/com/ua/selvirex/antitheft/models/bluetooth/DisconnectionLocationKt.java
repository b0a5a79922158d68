/*
 * Captures where and when a device was lost. It copies the device's identity and optional RSSI
 * together with the coordinates of a platform Location.
 */
package com.ua.selvirex.antitheft.models.bluetooth;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;
import com.ua.selvirex.antitheft.enums.BleDeviceType;

public final class DisconnectionLocationKt {
    public static final DisconnectionLocation toDisconnectionLocation(Location location, String name, String address, BleDeviceType type, Integer rssi) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(type, "type");
        // The timestamp is the time of conversion, not the fix time stored in the Location, and
        // the RSSI may stay null.
        return new DisconnectionLocation(name, address, type, rssi, location.getLatitude(), location.getLongitude(), System.currentTimeMillis());
    }
}
