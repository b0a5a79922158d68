package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in: Play services' WearableListenerService. Play services binds it with the BIND_LISTENER action and hands
 * events to the returned binder; the stand-in's binder passes them to the service's callbacks.
 */
public abstract class WearableListenerService extends Service {
    /** The binder the stand-in network delivers events through. */
    public final class ListenerBinder extends Binder {
        /**
         * Callbacks run on the caller's thread, not Play services' background thread.
         */
        public void deliverMessage(MessageEvent event) {
            onMessageReceived(event);
        }

        public void deliverPeerConnected(Node peer) {
            onPeerConnected(peer);
        }

        public void deliverPeerDisconnected(Node peer) {
            onPeerDisconnected(peer);
        }

        public void deliverCapabilityChanged(CapabilityInfo info) {
            onCapabilityChanged(info);
        }
    }

    private final ListenerBinder binder = new ListenerBinder();

    @Override
    public IBinder onBind(Intent intent) {
        // Any action gets the binder; Play services answers only BIND_LISTENER.
        return binder;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    public void onPeerConnected(Node peer) {
    }

    public void onPeerDisconnected(Node peer) {
    }

    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    }
}
