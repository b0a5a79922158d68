/*
 * Serializable node record with a mutable name, a nearby flag and a connect time that defaults to
 * the moment of creation.
 */
package com.ua.selvirex.antitheft.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomNode(
    val id: String,
    var displayName: String,
    var isNearby: Boolean,
    var connectTimestamp: Long = System.currentTimeMillis()
) {
    // Nodes are identified by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CustomNode

        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes only the id, matching equals, so sets and maps treat nodes with the same id as
        // one entry.
        return id.hashCode()
    }
}
