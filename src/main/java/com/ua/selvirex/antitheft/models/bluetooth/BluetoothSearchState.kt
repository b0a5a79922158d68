package com.ua.selvirex.antitheft.models.bluetooth

import android.media.AudioDeviceInfo
import unnamed.SearchState
import unnamed.SearchStateHolder

/**
 * Only address is required; every other field has a default, so a state can be built from the
 * address alone.
 */
data class BluetoothSearchState(
    val address: String,

    // Current search status of the device
    val searchState: SearchState = SearchState.Idle,

    val audioDeviceInfo: AudioDeviceInfo? = null,

    // Timestamp of when the device was last seen
    val lastSeen: Long = 0L,

    val signalStrength: SignalStrength? = null,

    val helpText: SearchStateHolder? = null
)
