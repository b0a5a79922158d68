/*
 * Serializable request body that carries one FCM token string.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class SaveFcmTokenRequest(
    val fcmToken: String
)
