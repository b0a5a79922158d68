/*
 * Serializable login payload holding an ID token, a Device and an FCM token that may be null.
 */
package com.ua.selvirex.antitheft.models.api

import com.ua.selvirex.antitheft.Device
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val idToken: String,
    val fcmToken: String?,
    val device: Device,
)
