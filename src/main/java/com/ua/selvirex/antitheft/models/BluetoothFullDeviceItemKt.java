package com.ua.selvirex.antitheft.models;

import android.bluetooth.BluetoothDevice;
import android.media.AudioDeviceInfo;

import com.ua.selvirex.antitheft.hj;
import com.ua.selvirex.antitheft.i30;
import com.ua.selvirex.antitheft.kj;
import com.ua.selvirex.antitheft.lj;

public final class BluetoothFullDeviceItemKt {

    /**
     * Builds a full item stamped with the current wall-clock time. getName() may be null.
     */
    public static final BluetoothFullDeviceItem toBluetoothFullDeviceItem(BluetoothDevice bluetoothDevice, boolean isConnected, AudioDeviceInfo audioDeviceInfo) {
        i30.r(bluetoothDevice, "<this>");
        // 12 is BluetoothDevice.BOND_BONDED. Connection state picks between hj.a and kj.a.
        return new BluetoothFullDeviceItem(bluetoothDevice.getName(), bluetoothDevice.getAddress(), true, bluetoothDevice.getBondState() == 12, isConnected ? hj.a : kj.a, audioDeviceInfo, System.currentTimeMillis(), null, null, null, 896, null);
    }

}
