package com.ua.selvirex.antitheft

import kotlinx.serialization.Serializable
import com.ua.selvirex.antitheft.enums.ActivityType

/**
 * Room entity of the `device_location` table: one location point of a device, keyed by
 * locationId. deviceLocationSynced is false until the server has the row.
 */
@Serializable
data class DeviceLocation(
    val locationId: String,
    val deviceId: String,
    val latitude: Double,
    val longitude: Double,
    val activityType: ActivityType,
    val deviceLocationCreateTimestamp: Long,
    val deviceLocationUpdateTimestamp: Long,
    var deviceLocationSynced: Boolean,
    val deviceLocationDeleted: Boolean
)
