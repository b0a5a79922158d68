/*
 * Serializable alert toggles for search; sound and vibration default on, lost-device sound off.
 */
package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

@Serializable
data class BluetoothSearchSettings(
    var isLostDeviceSoundOn: Boolean = false,
    var isSoundOn: Boolean = true,
    var isVibrationOn: Boolean = true,
)
