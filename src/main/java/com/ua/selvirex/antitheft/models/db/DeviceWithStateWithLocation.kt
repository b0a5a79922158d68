/*
 * Bundles a device with its optional state and its locations, which are empty by default.
 */
package com.ua.selvirex.antitheft.models.db

import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState

/**
 * deviceLocations is a var, so the whole list can be replaced after construction.
 */
data class DeviceWithStateWithLocation(
    val device: Device,
    val deviceState: DeviceState? = null,
    var deviceLocations: List<DeviceLocation> = ArrayList()
)
