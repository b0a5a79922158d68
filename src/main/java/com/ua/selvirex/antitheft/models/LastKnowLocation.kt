/*
 * Serializable latitude and longitude paired with a timestamp.
 */
package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

@Serializable
data class LastKnowLocation(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long
)
