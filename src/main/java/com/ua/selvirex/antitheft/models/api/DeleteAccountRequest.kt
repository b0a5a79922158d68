/*
 * Serializable payload whose nullable password defaults to null, so callers can omit it.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val password: String? = null
)
