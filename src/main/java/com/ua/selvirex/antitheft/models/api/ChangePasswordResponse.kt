/*
 * Serializable payload carrying a single email string, decoded through kotlinx.serialization.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordResponse(
    val email: String
)
