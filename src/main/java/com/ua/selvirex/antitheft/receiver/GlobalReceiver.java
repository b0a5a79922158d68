/*
 * Reacts to the broadcast that the app's package was replaced by connecting the shared WearClient.
 * Once that client reports it is connected, the client's listener is set to null. Because the
 * client comes from WearClient.getInstance(), the listener cleared here is the same one seen by
 * every other holder of that instance.
 */
package com.ua.selvirex.antitheft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ua.selvirex.antitheft.utils.AppLog;
import com.ua.selvirex.antitheft.utils.AppUtils;
import com.ua.selvirex.antitheft.utils.WearClient;

public class GlobalReceiver extends BroadcastReceiver {

    private static final String TAG = GlobalReceiver.class.getSimpleName();
    private WearClient connection;

    public GlobalReceiver() {
        connection = WearClient.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action delivered to this receiver is ignored.
        if (AppUtils.isPackageReplacedAction(action)) {
            AppLog.info(TAG, "PACKAGE_REPLACED");
            connect(context);
        }
    }

    public void connect(Context context) {
        connection.connect(context, new WearClient.ConnectionCallback(true) {
            @Override
            public void onClientConnected(Bundle connectionHint) {
                clearListener();
            }
        });
    }

    public void clearListener() {
        // This runs only from the connection callback, after the client has reported it is
        // connected.
        connection.setListener((WearClient.ConnectionListener) null);
    }

}
