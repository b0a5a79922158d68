/*
 * Compact record of a scanned BLE device: its type, bond and connection flags, mutable last-seen
 * time and a required RSSI.
 */
package com.ua.selvirex.antitheft.models

import com.ua.selvirex.antitheft.enums.BleDeviceType

data class BluetoothShortDeviceItem(
    val name: String? = null,
    val address: String = "",
    val type: BleDeviceType,
    val isConnectable: Boolean,
    val isBonded: Boolean,
    val isConnected: Boolean,
    var lastSeen: Long = 0,
    var rssi: Int,
)
