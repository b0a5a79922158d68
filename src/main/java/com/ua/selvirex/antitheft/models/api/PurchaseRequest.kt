/*
 * Serializable purchase payload of two non-null strings: a signature and the purchase info.
 */
package com.ua.selvirex.antitheft.models.api

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseRequest(
    val signature: String,
    val jsonPurchaseInfo: String,
)
