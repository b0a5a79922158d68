/*
 * Wraps a user's global search settings in one serializable record.
 */
package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

/**
 * Decoding requires globalSearchSettings, because it has no default.
 */
@Serializable
data class UserSettings(
    val globalSearchSettings: GlobalSearchSettings,
)
