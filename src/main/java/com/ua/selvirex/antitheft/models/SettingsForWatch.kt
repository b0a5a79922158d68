/*
 * A serializable settings record in which every field defaults to false, zero or null, so a decode
 * that omits fields still builds a complete instance.
 */
package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

@Serializable
data class SettingsForWatch(
    val isUpgraded: Boolean = false,
    val isAlarmOnDisconnectOn: Boolean = false,
    val isLocationEnabled: Boolean = false,
    val lastKnowLocation: LastKnowLocation? = null,
    val lastKnowLocationList: List<LastKnowLocation>? = null,
    val isWorkingHoursDisconnectOn: Boolean = false,
    val fromWorkingHoursDisconnect: Long = 0L,
    val tillWorkingHoursDisconnect: Long = 0L,
    val blockDisconnectAlarmInNotDisturbMode: Boolean = false
)
