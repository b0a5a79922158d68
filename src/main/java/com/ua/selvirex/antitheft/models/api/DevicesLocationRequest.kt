/*
 * Serializable payload carrying a single required device identifier string, like
 * DeviceAlarmRequest.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class DevicesLocationRequest(
    val deviceId: String,
)
