package com.google.android.gms.wearable;

import android.content.Context;

/** Stand-in: Play services' Wearable entry point, handing out the stand-in clients. */
public final class Wearable {
    private Wearable() {
    }

    /**
     * Context is ignored here, unlike Play services' clients.
     */
    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
