package com.google.android.gms.wearable;

/** Stand-in: Play services' Wearable MessageEvent, a message that a node sent to this device. */
public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();

    int getRequestId();
}
