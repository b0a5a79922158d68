package com.ua.selvirex.antitheft

import kotlinx.serialization.Serializable
import com.ua.selvirex.antitheft.enums.LocationDetectionState

/**
 * Room entity of the `device` table, one row per device of the account; the sync API carries it
 * as it is. deviceSynced is false until the server has the row.
 */
@Serializable
data class Device(
    val deviceId: String,
    val deviceName: String,
    val deviceColor: Int,
    val deviceLocationState: LocationDetectionState,
    val deviceOsInfo: String,
    val deviceCreateTimestamp: Long,
    val deviceUpdateTimestamp: Long,
    var deviceSynced: Boolean,
    val deviceDeleted: Boolean
)
