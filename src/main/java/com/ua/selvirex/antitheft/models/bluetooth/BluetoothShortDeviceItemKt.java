/*
 * Converts Bluetooth data into the short device items used for listings, either from a live BLE
 * scan result or from a device the system already knows about. Both paths give a non-null display
 * name, falling back to the MAC address, and keep the raw name separately. Each path then logs a
 * debug line with the masked address and class details. The scan path also reads connectability
 * and an Apple manufacturer payload. The known-device path takes bond and connection state from
 * its inputs instead.
 */
package com.ua.selvirex.antitheft.models.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.media.AudioDeviceInfo;
import android.os.Build;

import com.ua.selvirex.antitheft.AddressUtils;
import com.ua.selvirex.antitheft.AppleBeaconData;
import com.ua.selvirex.antitheft.DeviceTypeResolver;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.ua.selvirex.antitheft.ManufactureData;
import com.ua.selvirex.antitheft.enums.BleDeviceType;

public final class BluetoothShortDeviceItemKt {
    /**
     * The advertised name in the scan record comes first. If there is no scan record, or the
     * record has no name, the device address is used.
     */
    public static final BluetoothShortDeviceItem toBluetoothShortDeviceItem(ScanResult scanResult) {
        Integer txPowerLevel;
        Intrinsics.checkNotNullParameter(scanResult, "<this>");
        ScanRecord scanRecord = scanResult.getScanRecord();
        String deviceName = scanRecord != null ? scanRecord.getDeviceName() : null;
        if (deviceName == null) {
            deviceName = scanResult.getDevice().getAddress();
        }
        Intrinsics.checkNotNull(deviceName);
        ScanRecord scanRecord2 = scanResult.getScanRecord();
        // The raw advertised name is kept apart from the display name. It is null whenever the
        // record is missing or unnamed.
        String advertisedName = scanRecord2 != null ? scanRecord2.getDeviceName() : null;
        String address = scanResult.getDevice().getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        BluetoothDevice device = scanResult.getDevice();
        Intrinsics.checkNotNullExpressionValue(device, "getDevice(...)");
        BleDeviceType deviceType = DeviceTypeResolver.resolve(device);
        // This stays true on API levels below O, where ScanResult.isConnectable is not available.
        boolean connectable = true;
        // 76 is Apple's Bluetooth company identifier
        ScanRecord scanRecord3 = scanResult.getScanRecord();
        byte[] manufacturerSpecificData = scanRecord3 != null ? scanRecord3.getManufacturerSpecificData(76) : null;
        // The payload must have at least three bytes, a first byte of 7 or 18, and a second byte
        // of 25. For example, 18, 25, 0 gives the singleton. A two-byte 18, 25 fails the length
        // test, and any other first byte gives null.
        AppleBeaconData appleData = ((manufacturerSpecificData != null && manufacturerSpecificData.length > 2) && ((manufacturerSpecificData[0] == 7 || manufacturerSpecificData[0] == 18) && manufacturerSpecificData[1] == 25)) ? AppleBeaconData.INSTANCE : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectable = scanResult.isConnectable();
        }
        // Scan results are always stored as neither bonded nor connected, with the current time
        // and the RSSI taken from the scan.
        BluetoothShortDeviceItem bluetoothShortDeviceItem = new BluetoothShortDeviceItem(deviceName, advertisedName, address, deviceType, appleData, connectable, false, false, System.currentTimeMillis(), scanResult.getRssi());
        // Everything inside this block only builds and logs a debug message, so it has no effect
        // on the returned item.
        if (bluetoothShortDeviceItem.getName() != null || bluetoothShortDeviceItem.getManufactureData() != null) {
            ScanRecord scanRecord4 = scanResult.getScanRecord();
            if (scanRecord4 != null) {
                // The TX power level is logged only. It is null when the scan result has no
                // record.
                txPowerLevel = Integer.valueOf(scanRecord4.getTxPowerLevel());
            } else {
                txPowerLevel = null;
            }
            ManufactureData manufactureData = bluetoothShortDeviceItem.getManufactureData();
            // When manufacturer data exists, its runtime class name is shown in parentheses.
            // Otherwise nothing is added.
            String concat = manufactureData != null ? "(" + manufactureData.getClass().getSimpleName() + ")" : "";
            String name = bluetoothShortDeviceItem.getName();
            // The address is masked before logging, so the full MAC never reaches the log.
            String maskAddress = AddressUtils.maskAddress(bluetoothShortDeviceItem.getAddress());
            String typeName = bluetoothShortDeviceItem.getType().name();
            BluetoothClass bluetoothClass = scanResult.getDevice().getBluetoothClass();
            Integer majorDeviceClass = bluetoothClass != null ? Integer.valueOf(bluetoothClass.getMajorDeviceClass()) : null;
            BluetoothClass bluetoothClass2 = scanResult.getDevice().getBluetoothClass();
            Integer deviceClass = bluetoothClass2 != null ? Integer.valueOf(bluetoothClass2.getDeviceClass()) : null;
            int type = scanResult.getDevice().getType();
            int rssi = scanResult.getRssi();
            // The fields are joined with " - ". A missing Bluetooth class or TX power is written
            // as the text "null" by StringBuilder.
            StringBuilder messageStart = new StringBuilder().append(name).append("(").append(maskAddress).append(") ").append(concat).append(" - ").append(typeName).append(" - ").append(majorDeviceClass).append(" - ");
            StringBuilder message = messageStart.append(deviceClass).append(" - ").append(type).append(" - ").append(rssi).append(" - ").append(txPowerLevel);
            Timber.d(message.toString());
        }
        return bluetoothShortDeviceItem;
    }

    /**
     * Converts a bonded or system-reported device. With no scan data, manufacturer data is null,
     * connectable is true, and RSSI is stored as Integer.MIN_VALUE. A bond state of BOND_BONDED
     * sets the bonded flag.
     */
    public static final BluetoothShortDeviceItem toBluetoothShortDeviceItem(BluetoothDevice bluetoothDevice, boolean isConnected, AudioDeviceInfo audioDeviceInfo) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<this>");
        // This is the same fallback as the scan path: the display name becomes the address when
        // the device reports no name.
        String name = bluetoothDevice.getName();
        if (name == null) {
            name = bluetoothDevice.getAddress();
        }
        Intrinsics.checkNotNull(name);
        String deviceName = bluetoothDevice.getName();
        String address = bluetoothDevice.getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        BluetoothShortDeviceItem bluetoothShortDeviceItem = new BluetoothShortDeviceItem(name, deviceName, address, DeviceTypeResolver.resolve(bluetoothDevice), null, true, bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED, isConnected, System.currentTimeMillis(), Integer.MIN_VALUE);
        String itemName = bluetoothShortDeviceItem.getName();
        String deviceAddress = bluetoothDevice.getAddress();
        Intrinsics.checkNotNullExpressionValue(deviceAddress, "getAddress(...)");
        String maskAddress = AddressUtils.maskAddress(deviceAddress);
        String typeName = bluetoothShortDeviceItem.getType().name();
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        Integer majorDeviceClass = bluetoothClass != null ? Integer.valueOf(bluetoothClass.getMajorDeviceClass()) : null;
        BluetoothClass bluetoothClass2 = bluetoothDevice.getBluetoothClass();
        Integer deviceClass = bluetoothClass2 != null ? Integer.valueOf(bluetoothClass2.getDeviceClass()) : null;
        int type = bluetoothDevice.getType();
        // The audio type and sink flag go only into the log, and each is null without audio info.
        // The audio info itself is not stored in the item.
        Integer audioType = audioDeviceInfo != null ? Integer.valueOf(audioDeviceInfo.getType()) : null;
        Boolean isSink = audioDeviceInfo != null ? Boolean.valueOf(audioDeviceInfo.isSink()) : null;
        StringBuilder messageStart = new StringBuilder().append(itemName).append("(").append(maskAddress).append(") - ").append(typeName).append(" - ").append(majorDeviceClass).append(" - ");
        StringBuilder message = messageStart.append(deviceClass).append(" - ").append(type).append(" - ").append(audioType).append(" - ").append(isSink);
        Timber.d(message.toString());
        return bluetoothShortDeviceItem;
    }
}
