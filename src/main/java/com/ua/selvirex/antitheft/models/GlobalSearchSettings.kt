/*
 * Serializable settings holder whose only field, the map pin style, defaults to STYLE_1.
 */
package com.ua.selvirex.antitheft.models

import com.ua.selvirex.antitheft.enums.MapPinStyle
import kotlinx.serialization.Serializable

@Serializable
data class GlobalSearchSettings(
    val mapPinStyle: MapPinStyle = MapPinStyle.STYLE_1
)
