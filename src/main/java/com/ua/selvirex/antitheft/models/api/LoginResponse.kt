package com.ua.selvirex.antitheft.models.api

import com.ua.selvirex.antitheft.BooleanSerializer
import com.ua.selvirex.antitheft.models.User
import kotlinx.serialization.Serializable

/**
 * isFirstLogin decodes through BooleanSerializer, not the default Boolean serializer; userSettings may be null.
 */
@Serializable
data class LoginResponse(
    val user: User,
    val token: String,
    @Serializable(with = BooleanSerializer::class) val isFirstLogin: Boolean,
    val settingsUpdateTimestamp: Long,
    val userSettings: String?,
    val firstSyncResponse: SyncResponse,
)
