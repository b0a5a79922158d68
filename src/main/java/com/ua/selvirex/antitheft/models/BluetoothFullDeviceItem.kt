/*
 * Describes one Bluetooth device: its identity, whether it can connect and is bonded, its
 * connection state, optional audio output info, and search-tracking fields.
 */
package com.ua.selvirex.antitheft.models

import android.media.AudioDeviceInfo
import com.ua.selvirex.antitheft.ConnectionState
import com.ua.selvirex.antitheft.Disconnected
import unnamed.SearchState
import unnamed.SearchStateHolder as HelpText

data class BluetoothFullDeviceItem(
    val name: String? = null,
    val address: String = "",
    val isConnectable: Boolean,
    val isBonded: Boolean,
    val connectionState: ConnectionState = Disconnected,
    val audioDeviceInfo: AudioDeviceInfo? = null,
    var lastSeen: Long = 0,
    var signalStrength: SignalStrength? = null,
    var searchState: SearchState = SearchState.Idle,
    var helpText: HelpText? = null,
)
