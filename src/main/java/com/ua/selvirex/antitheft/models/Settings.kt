package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

/**
 * Fields absent when decoding take these defaults, giving a signed-out anonymous user.
 */
@Serializable
data class Settings(
    val isLoggedIn: Boolean = false,
    val isAnonymous: Boolean = true,
    val userName: String = "",
)
