/*
 * Returns both Wearable Node lists together, connected nodes and capability nodes.
 */
package com.ua.selvirex.antitheft.models

import com.google.android.gms.wearable.Node

data class ConnectedAndCapabilityNodes(
    val connectedNodes: List<Node>,
    val capabilityNodes: List<Node>
)
