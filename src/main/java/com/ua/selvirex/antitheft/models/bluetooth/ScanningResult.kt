/*
 * Holds a scan state plus three device lists (bonded, not bonded, unknown not bonded); all fields
 * have defaults, so an empty instance is idle with no devices.
 */
package com.ua.selvirex.antitheft.models.bluetooth

import com.ua.selvirex.antitheft.ScanningState

data class ScanningResult(
    val scanningState: ScanningState = ScanningState.Idle,
    val bondedDevices: List<BluetoothShortDeviceItem> = emptyList(),
    val notBondedDevices: List<BluetoothShortDeviceItem> = emptyList(),
    val unknownNotBondedDevices: List<BluetoothShortDeviceItem> = emptyList()
)
