/*
 * Only the listener type remains; Play services' MessageApi also declares sending and listener
 * methods.
 */
package com.google.android.gms.wearable;

/** Stand-in: Play services' old Wearable MessageApi; the code uses its listener type. */
public interface MessageApi {
    interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }
}
