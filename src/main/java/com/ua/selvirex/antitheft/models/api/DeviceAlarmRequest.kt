/*
 * Serializable payload carrying a single required device identifier string.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class DeviceAlarmRequest(
    val deviceId: String,
)
