package com.google.android.gms.wearable;

/** Stand-in: Play services' Wearable Node, a device on the Wear network (its id, display name and whether it is near). */
public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
