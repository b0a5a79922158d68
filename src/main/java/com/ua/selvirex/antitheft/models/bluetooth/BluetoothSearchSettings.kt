/*
 * Serializable flags for lost-device sound, general sound and vibration; sound and vibration
 * default on.
 */
package com.ua.selvirex.antitheft.models.bluetooth

import kotlinx.serialization.Serializable

@Serializable
data class BluetoothSearchSettings(
    var isLostDeviceSoundOn: Boolean = false,
    var isSoundOn: Boolean = true,
    var isVibrationOn: Boolean = true
)
