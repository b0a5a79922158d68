/*
 * Builds BluetoothShortDeviceItem values from two sources: a BLE ScanResult, which supplies the
 * advertised name and a live RSSI, and a platform BluetoothDevice, which supplies bond and
 * connection state but no RSSI. Both overloads map the device's BluetoothClass major class to a
 * BleDeviceType through fromMajorDeviceClass, stamp the current time, and write a debug log line
 * with the address masked by AddressUtils.
 */
package com.ua.selvirex.antitheft.models;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.media.AudioDeviceInfo;
import android.os.Build;

import com.ua.selvirex.antitheft.AddressUtils;
import com.ua.selvirex.antitheft.enums.BleDeviceType;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class BluetoothShortDeviceItemKt {

    public static final BluetoothShortDeviceItem toBluetoothShortDeviceItem(ScanResult scanResult) {
        BleDeviceType type;
        Intrinsics.checkNotNullParameter(scanResult, "<this>");
        ScanRecord scanRecord = scanResult.getScanRecord();
        // The name comes from the advertisement's scan record, not from BluetoothDevice.getName();
        // a result with no scan record gets a null name.
        String deviceName = scanRecord != null ? scanRecord.getDeviceName() : null;
        String address = scanResult.getDevice().getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        BluetoothClass bluetoothClass = scanResult.getDevice().getBluetoothClass();
        // A device with no BluetoothClass passes null, which fromMajorDeviceClass turns into
        // OTHER; for example, a major class of 0x0700 maps to SMARTWATCH.
        type = BleDeviceType.fromMajorDeviceClass(bluetoothClass != null ? Integer.valueOf(bluetoothClass.getMajorDeviceClass()) : null);
        // ScanResult.isConnectable exists only from API 26 (O), so older versions report
        // connectable as true. A scan result is never marked bonded or connected here.
        BluetoothShortDeviceItem bluetoothShortDeviceItem = new BluetoothShortDeviceItem(deviceName, address, type, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? scanResult.isConnectable() : true, false, false, System.currentTimeMillis(), scanResult.getRssi());
        BluetoothClass logClass = scanResult.getDevice().getBluetoothClass();
        // The class is read again for the log, and a missing class prints null for both the device
        // class and the major class.
        Timber.d(bluetoothShortDeviceItem.getName() + "(" + AddressUtils.maskAddress(bluetoothShortDeviceItem.getAddress()) + ") - " + (logClass != null ? Integer.valueOf(logClass.getDeviceClass()) : null) + " - " + (logClass != null ? Integer.valueOf(logClass.getMajorDeviceClass()) : null) + " - " + scanResult.getDevice().getType() + " - " + scanResult.getRssi());
        return bluetoothShortDeviceItem;
    }

    public static final BluetoothShortDeviceItem toBluetoothShortDeviceItem(BluetoothDevice bluetoothDevice, boolean isConnected, AudioDeviceInfo audioDeviceInfo) {
        BleDeviceType type;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<this>");
        String name = bluetoothDevice.getName();
        String address = bluetoothDevice.getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        type = BleDeviceType.fromMajorDeviceClass(bluetoothClass != null ? Integer.valueOf(bluetoothClass.getMajorDeviceClass()) : null);
        // Integer.MIN_VALUE marks the missing RSSI: real readings are small negative dBm values,
        // so it never collides. Connectable is always true.
        BluetoothShortDeviceItem bluetoothShortDeviceItem = new BluetoothShortDeviceItem(name, address, type, true, bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED, isConnected, System.currentTimeMillis(), Integer.MIN_VALUE);
        BluetoothClass logClass = bluetoothDevice.getBluetoothClass();
        // audioDeviceInfo feeds only this log line, not the item; its type and sink flag print as
        // null when the caller passes none.
        Timber.d(bluetoothShortDeviceItem.getName() + "(" + AddressUtils.maskAddress(bluetoothDevice.getAddress()) + ") - " + (logClass != null ? Integer.valueOf(logClass.getDeviceClass()) : null) + " - " + (logClass != null ? Integer.valueOf(logClass.getMajorDeviceClass()) : null) + " - " + bluetoothDevice.getType() + " - " + (audioDeviceInfo != null ? Integer.valueOf(audioDeviceInfo.getType()) : null) + " - " + (audioDeviceInfo != null ? Boolean.valueOf(audioDeviceInfo.isSink()) : null));
        return bluetoothShortDeviceItem;
    }

}
