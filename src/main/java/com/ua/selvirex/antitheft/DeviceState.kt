package com.ua.selvirex.antitheft

import kotlinx.serialization.Serializable
import com.ua.selvirex.antitheft.enums.ActivityType

/**
 * Room entity of the `device_state` table: the last reported battery, charging state and place of
 * a device, keyed by deviceId. deviceStateSynced is false until the server has the row.
 */
@Serializable
data class DeviceState(
    val deviceId: String,
    val appVersion: String,
    val batteryLevel: Int,
    val isCharging: Boolean,
    val latitude: Double,
    val longitude: Double,
    val activityType: ActivityType,
    val deviceStateUpdateTimestamp: Long,
    var deviceStateSynced: Boolean,
    val deviceStateDeleted: Boolean
)
