package com.google.android.gms.wearable;

import java.util.Set;

/** Stand-in: Play services' Wearable CapabilityInfo, the nodes that announce a capability. */
public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}
