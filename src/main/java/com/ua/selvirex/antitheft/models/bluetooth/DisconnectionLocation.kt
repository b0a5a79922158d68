/*
 * Records a Bluetooth device's identity with the coordinates and time of its disconnection,
 * encodable through kotlinx.serialization; addressType may be null.
 */
package com.ua.selvirex.antitheft.models.bluetooth

import com.ua.selvirex.antitheft.enums.BleDeviceType
import kotlinx.serialization.Serializable

@Serializable
data class DisconnectionLocation(
    val name: String,
    val address: String,
    val type: BleDeviceType,
    val addressType: Int?,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long
)
