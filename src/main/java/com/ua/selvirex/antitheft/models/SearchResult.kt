/*
 * Pairs an earlier and a later RSSI reading, either of which may be null.
 */
package com.ua.selvirex.antitheft.models

data class SearchResult(
    val oldRssi: Int?,
    val newRssi: Int?,
)
