/*
 * Holds one Bluetooth device's identity, bond and connection state, optional audio device,
 * disconnection location, last-seen time, signal strength and search progress.
 */
package com.ua.selvirex.antitheft.models.bluetooth

import android.media.AudioDeviceInfo
import com.ua.selvirex.antitheft.ConnectionState
import com.ua.selvirex.antitheft.Disconnected
import com.ua.selvirex.antitheft.enums.BleDeviceType
import unnamed.SearchState
import unnamed.SearchStateHolder

/**
 * Mutable fields sit in the constructor, so changing one in place also changes equals and hashCode
 * results.
 */
data class BluetoothFullDeviceItem(
    val id: String,
    val name: String? = null,
    val address: String,
    val type: BleDeviceType,
    val isConnectable: Boolean,
    val isBonded: Boolean,
    val connectionState: ConnectionState = Disconnected,
    var audioDeviceInfo: AudioDeviceInfo? = null,
    var saveDisconnectionLocation: Boolean,
    val disconnectionLocation: DisconnectionLocation? = null,
    var lastSeen: Long = 0,
    var signalStrength: SignalStrength? = null,
    var searchState: SearchState = SearchState.Idle,
    var helpText: SearchStateHolder? = null
)
