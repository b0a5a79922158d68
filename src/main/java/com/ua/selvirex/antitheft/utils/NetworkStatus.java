/*
 * Reports the active network as one of three int codes, based on ConnectivityManager's active
 * network info.
 */
package com.ua.selvirex.antitheft.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the phone is on: none, Wi-Fi or mobile. */
public final class NetworkStatus {
    public static final int NOT_CONNECTED = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    private NetworkStatus() {
    }

    public static int getConnectionStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network, or one that is still connecting, counts as not connected.
        if (network == null || !network.isConnected()) {
            return NOT_CONNECTED;
        }
        // Every connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return network.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
