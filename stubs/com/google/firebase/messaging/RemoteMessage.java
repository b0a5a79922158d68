// Stand-in: firebase-messaging's RemoteMessage as the compiled FCM handler reads it: bundle is the message's bundle,
// data the data map built from it once and cached.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
