/*
 * Each call returns an already completed task over WearNetwork's static state; Play services
 * completes its tasks asynchronously.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in: Play services' Wearable CapabilityClient, over the stand-in {@link WearNetwork}. */
public class CapabilityClient {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    public interface OnCapabilityChangedListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    public Task<CapabilityInfo> getCapability(String capability, int nodeFilter) {
        return Tasks.forResult(WearNetwork.getCapability(capability, nodeFilter == FILTER_REACHABLE));
    }

    public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) {
        synchronized (WearNetwork.class) {
            WearNetwork.capabilityListeners.put(listener, capability);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnCapabilityChangedListener listener, String capability) {
        synchronized (WearNetwork.class) {
            return Tasks.forResult(WearNetwork.capabilityListeners.remove(listener) != null);
        }
    }
}
