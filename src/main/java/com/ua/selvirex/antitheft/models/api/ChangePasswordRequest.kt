/*
 * Serializable payload with a nullable old password and a required new password.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val oldPassword: String?,
    val newPassword: String,
)
