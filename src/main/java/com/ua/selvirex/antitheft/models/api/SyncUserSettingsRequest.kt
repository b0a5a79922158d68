/*
 * Serializable request body carrying settings as a string, plus update and sync timestamps.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncUserSettingsRequest(
    val userSettings: String,
    val updateTimestamp: Long,
    val syncTimestamp: Long
)
