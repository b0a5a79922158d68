// Stand-in for the Wear support library's RemoteIntent: an intent started on the connected phone of the stand-in Wear link (WearNetwork).
package com.google.android.wearable.intent;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.google.android.gms.wearable.WearNetwork;

import java.util.ArrayList;
import java.util.List;

public final class RemoteIntent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;

    private static final List<Intent> started = new ArrayList<>();

    private RemoteIntent() {}

    /** Succeeds when a node is connected (the intent is kept for it), fails otherwise. */
    public static void startRemoteActivity(Context context, Intent intent, ResultReceiver resultReceiver) {
        // The intent isn't validated; the library accepts only browsable ACTION_VIEW intents with
        // data.
        boolean connected = !WearNetwork.getConnectedNodes().isEmpty();
        if (connected) {
            synchronized (started) {
                started.add(intent);
            }
        }
        if (resultReceiver != null) {
            // Sent before returning; the library answers asynchronously.
            resultReceiver.send(connected ? RESULT_OK : RESULT_FAILED, null);
        }
    }

    /** The intents started on the phone so far. */
    public static List<Intent> getStartedIntents() {
        synchronized (started) {
            return new ArrayList<>(started);
        }
    }
}
