/*
 * Implements the Wearable Node interface as a plain holder of a display name, a nearby flag and an
 * id. The class never assigns its own private fields, and level has no getter.
 */
package com.ua.selvirex.antitheft.models

import com.google.android.gms.wearable.Node

class StoredNode : Node {

    private var displayName: String? = null
    private var nearby: Boolean = false
    private var level: Int? = null
    private var id: String? = null

    override fun getDisplayName(): String? {
        return displayName
    }

    override fun isNearby(): Boolean {
        return nearby
    }

    override fun getId(): String? {
        return id
    }
}
