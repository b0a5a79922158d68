package com.ua.selvirex.antitheft.models.bluetooth

import kotlinx.serialization.Serializable

/**
 * A field missing from serialized data decodes to its default here.
 */
@Serializable
data class BluetoothSearchSettings(
    @JvmField var isLostDeviceSoundOn: Boolean = false,
    @JvmField var isSoundOn: Boolean = true,
    @JvmField var isVibrationOn: Boolean = true
)
