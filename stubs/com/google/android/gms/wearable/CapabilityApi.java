/*
 * Only the listener type remains; Play services' CapabilityApi also declares query and listener
 * methods.
 */
package com.google.android.gms.wearable;

/** Stand-in: Play services' old Wearable CapabilityApi; the code uses its listener type. */
public interface CapabilityApi {
    interface CapabilityListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }
}
