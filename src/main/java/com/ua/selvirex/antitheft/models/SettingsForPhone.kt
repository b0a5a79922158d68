/*
 * Serializable one-flag settings; alarmOnDisconnect becomes false when absent from decoded input.
 */
package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

@Serializable
data class SettingsForPhone(
    val alarmOnDisconnect: Boolean = false,
)
