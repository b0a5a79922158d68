/*
 * Holds one user's account record for kotlinx serialization, with the three flags decoded through
 * BooleanSerializer.
 */
package com.ua.selvirex.antitheft.models

import com.ua.selvirex.antitheft.BooleanSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding requires the flags and upgradeExpireTimestamp; a missing email or name becomes empty,
 * and a missing photoUrl or locale becomes null.
 */
@Serializable
data class User(
    @Serializable(with = BooleanSerializer::class)
    val isAnonymous: Boolean,
    @Serializable(with = BooleanSerializer::class)
    val isUpgraded: Boolean,
    @Serializable(with = BooleanSerializer::class)
    val hasPassword: Boolean,
    val email: String = "",
    val name: String = "",
    val photoUrl: String? = null,
    val locale: String? = null,
    val upgradeExpireTimestamp: Long,
)
