/*
 * Holds a compact snapshot of one Bluetooth device's identity, type, bond and connection flags,
 * and latest signal reading.
 */
package com.ua.selvirex.antitheft.models.bluetooth

import com.ua.selvirex.antitheft.enums.BleDeviceType
import com.ua.selvirex.antitheft.ManufactureData

/**
 * Only lastSeen and rssi are var, so they can change in place.
 */
data class BluetoothShortDeviceItem(
    val id: String,
    val name: String? = null,
    val address: String = "",
    val type: BleDeviceType,
    val manufactureData: ManufactureData? = null,
    val isConnectable: Boolean,
    val isBonded: Boolean,
    val isConnected: Boolean,
    var lastSeen: Long = 0,
    var rssi: Int,
)
