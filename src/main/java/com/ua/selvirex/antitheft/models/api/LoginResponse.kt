package com.ua.selvirex.antitheft.models.api

import com.ua.selvirex.antitheft.A20
import com.ua.selvirex.antitheft.models.User
import kotlinx.serialization.Serializable

/**
 * isFirstLogin decodes through A20, not the default Boolean serializer; userSettings may be null.
 */
@Serializable
data class LoginResponse(
    val user: User,
    val token: String,
    @Serializable(with = A20::class) val isFirstLogin: Boolean,
    val settingsUpdateTimestamp: Long,
    val userSettings: String?,
    val firstSyncResponse: SyncResponse,
)
