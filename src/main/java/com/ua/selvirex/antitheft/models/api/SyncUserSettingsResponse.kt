/*
 * Serializable response carrying settings as a nullable string and a sync timestamp.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncUserSettingsResponse(
    val userSettings: String?,
    val syncTimestamp: Long
)
