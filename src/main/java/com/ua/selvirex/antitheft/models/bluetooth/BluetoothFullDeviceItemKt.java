/*
 * Builds the full record for a known Bluetooth device, combining what the device reports with the
 * connection, audio, tracking and disconnection details the caller supplies. The display name
 * falls back to the MAC address, the raw name stays nullable, and the timestamp is the moment of
 * conversion.
 */
package com.ua.selvirex.antitheft.models.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.media.AudioDeviceInfo;

import com.ua.selvirex.antitheft.ConnectionState;
import com.ua.selvirex.antitheft.Connected;
import com.ua.selvirex.antitheft.DeviceTypeResolver;
import com.ua.selvirex.antitheft.Disconnected;
import kotlin.jvm.internal.Intrinsics;
import com.ua.selvirex.antitheft.enums.BleDeviceType;

public final class BluetoothFullDeviceItemKt {
    public static final BluetoothFullDeviceItem toBluetoothFullDeviceItem(BluetoothDevice bluetoothDevice, boolean isConnected, AudioDeviceInfo audioDeviceInfo, boolean isTracked, DisconnectionLocation disconnectionLocation) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<this>");
        String name = bluetoothDevice.getName();
        // A device with no reported name is shown by its address, so the first constructor
        // argument is never null after the check below.
        if (name == null) {
            name = bluetoothDevice.getAddress();
        }
        Intrinsics.checkNotNull(name);
        String deviceName = bluetoothDevice.getName();
        String address = bluetoothDevice.getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        BleDeviceType deviceType = DeviceTypeResolver.resolve(bluetoothDevice);
        boolean isBonded = bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
        ConnectionState connectionState = isConnected ? Connected.INSTANCE : Disconnected.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        // The true flag, Idle search state and both trailing nulls are fixed here, so every new
        // item starts with these values whatever the caller passes.
        return new BluetoothFullDeviceItem(name, deviceName, address, deviceType, true, isBonded, connectionState, audioDeviceInfo, isTracked, disconnectionLocation, currentTimeMillis, null, unnamed.SearchState.Idle.INSTANCE, null);
    }
}
