/*
 * Holds a scan's state with separate bonded and not-bonded device lists; the defaults give Idle
 * and two empty lists.
 */
package com.ua.selvirex.antitheft.models

import com.ua.selvirex.antitheft.ScanningState

data class ScanningResult(
    val scanningState: ScanningState = ScanningState.Idle,
    val bondedDevices: List<BluetoothShortDeviceItem> = emptyList(),
    val notBondedDevices: List<BluetoothShortDeviceItem> = emptyList()
)
