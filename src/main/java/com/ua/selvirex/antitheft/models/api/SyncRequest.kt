/*
 * Serializable sync payload that takes a timestamp in its constructor and holds device, state and
 * location lists, each starting empty and meant to be filled in afterwards.
 */
package com.ua.selvirex.antitheft.models.api

import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState
import kotlinx.serialization.Serializable

@Serializable
data class SyncRequest(
    var lastUpdateTimestamp: Long
) {
    /**
     * Because these lists are declared in the body, the data class equals, hashCode, copy and
     * toString ignore them.
     */
    var devices: List<Device> = mutableListOf()
    var deviceStates: List<DeviceState> = mutableListOf()
    var deviceLocations: List<DeviceLocation> = mutableListOf()
}
