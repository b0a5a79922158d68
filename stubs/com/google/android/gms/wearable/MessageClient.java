/*
 * Tasks here come back already complete, a failed send included, unlike Play services'
 * asynchronous ones.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in: Play services' Wearable MessageClient, over the stand-in {@link WearNetwork}. */
public class MessageClient {
    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        try {
            return Tasks.forResult(WearNetwork.send(nodeId, path, data));
        } catch (IllegalStateException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        WearNetwork.messageListeners.add(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return Tasks.forResult(WearNetwork.messageListeners.remove(listener));
    }
}
