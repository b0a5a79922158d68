/*
 * Maps a Bluetooth device to the app's BleDeviceType through its major class, keeping no state.
 */
package com.ua.selvirex.antitheft

import android.bluetooth.BluetoothDevice
import com.ua.selvirex.antitheft.enums.BleDeviceType

object DeviceTypeResolver {
    /** The device's type by its Bluetooth major class; a device without a class is OTHER. */
    @JvmStatic
    fun resolve(device: BluetoothDevice): BleDeviceType = BleDeviceType.fromMajorDeviceClass(device.bluetoothClass?.majorDeviceClass)
}
