/*
 * Serializable sync reply holding an update timestamp and nullable device, state and location
 * lists, where null means that section is absent.
 */
package com.ua.selvirex.antitheft.models.api

import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState
import kotlinx.serialization.Serializable

@Serializable
data class SyncResponse(
    val updateTimestamp: Long,
    val devices: ArrayList<Device>?,
    val deviceStates: ArrayList<DeviceState>?,
    val deviceLocations: ArrayList<DeviceLocation>?
) {
    /**
     * Checks only for null, not for emptiness, so a reply with devices = [] and the other lists
     * null still returns true.
     */
    fun hasChanges(): Boolean {
        return devices != null || deviceStates != null || deviceLocations != null
    }
}
