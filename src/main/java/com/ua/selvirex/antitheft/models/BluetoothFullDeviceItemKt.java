/*
 * Converts a platform BluetoothDevice into a BluetoothFullDeviceItem, stamped with the current
 * time and with its search state starting at Idle.
 */
package com.ua.selvirex.antitheft.models;

import android.bluetooth.BluetoothDevice;
import android.media.AudioDeviceInfo;

import com.ua.selvirex.antitheft.Connected;
import com.ua.selvirex.antitheft.Disconnected;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothFullDeviceItemKt {

    /**
     * Bonded means exactly BOND_BONDED, so a device still in BOND_BONDING counts as not bonded;
     * the third argument is always true, and two trailing slots are null.
     */
    public static final BluetoothFullDeviceItem toBluetoothFullDeviceItem(BluetoothDevice bluetoothDevice, boolean isConnected, AudioDeviceInfo audioDeviceInfo) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<this>");
        // Connection state picks between Connected and Disconnected.
        return new BluetoothFullDeviceItem(bluetoothDevice.getName(), bluetoothDevice.getAddress(), true, bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED, isConnected ? Connected.INSTANCE : Disconnected.INSTANCE, audioDeviceInfo, System.currentTimeMillis(), null, unnamed.SearchState.Idle.INSTANCE, null);
    }

}
