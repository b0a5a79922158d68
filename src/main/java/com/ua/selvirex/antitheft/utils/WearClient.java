/*
 * Keeps the phone–watch link over the Play services Wearable clients: a map of known remote nodes,
 * the local node, message and capability listeners, and message sending. connect fills the map
 * from the connected nodes, and checkAppInstalled replaces it with the reachable nodes that
 * announce the phone app. While a NodeListener is registered, NodeWatcher's capability callbacks
 * keep the map current and tell the listener what changed. Most calls answer asynchronously
 * through Task listeners, which run on the main thread. The map keeps the order of first
 * insertion, so getFirstNode gives the earliest node still known.
 */
package com.ua.selvirex.antitheft.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;
import com.ua.selvirex.antitheft.App;
import com.ua.selvirex.antitheft.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The v1 Wear link of the phone and the watch: the other side's nodes, messages to them and the
 * listeners for their messages and for nodes coming and going, over Play services' Wearable clients.
 */
public class WearClient {
    /** The capability the phone app announces; the watch looks for it to know the phone app is there. */
    public static final String PHONE_APP_CAPABILITY = "verify_find_my_phone_phone_app";

    /**
     * One instance for the whole app, so every screen sees the same node map and listeners.
     */
    private static final WearClient instance = new WearClient();

    public static WearClient getInstance() {
        return instance;
    }

    /**
     * Only gives the message-listener type its own name for setListener to take.
     */
    public interface ConnectionListener extends MessageClient.OnMessageReceivedListener {
    }

    /**
     * Receives the changes NodeWatcher finds; each map holds only the nodes that changed, keyed by
     * node id.
     */
    public interface NodeListener {
        void onNodesDisconnected(HashMap<String, Node> disconnectedNodes);

        void onNodesConnected(HashMap<String, Node> connectedNodes);

        void onNodesChanged();
    }

    /**
     * The answer of checkAppInstalled: onResult once the node map has been refilled, onError when
     * the capability query fails.
     */
    public interface NodeResultCallback {
        void onResult();

        void onError();
    }

    /** With loadNodes the local and the connected nodes are fetched before the callback runs. */
    public abstract static class ConnectionCallback {
        /**
         * When false, connect skips every Wearable call and calls onConnected at once.
         */
        private final boolean loadNodes;

        public ConnectionCallback(boolean loadNodes) {
            this.loadNodes = loadNodes;
        }

        /**
         * connect calls this, and it passes on to onClientConnected, the hook that subclasses
         * override.
         */
        public void onConnected(Bundle connectionHint) {
            onClientConnected(connectionHint);
        }

        public void onClientConnected(Bundle connectionHint) {
        }

        public void onConnectionSuspended(int cause) {
        }

        public void onConnectionFailed(ConnectionResult result) {
        }
    }

    /**
     * Compares each capability update with the node map, updates the map, and tells its
     * NodeListener what changed.
     */
    private class NodeWatcher implements CapabilityApi.CapabilityListener, CapabilityClient.OnCapabilityChangedListener {
        private final NodeListener listener;

        NodeWatcher(NodeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
            HashMap<String, Node> connected = new HashMap<>();
            // Starts as a copy of every known node; each node still present is taken out, so what
            // remains has left.
            HashMap<String, Node> disconnected = new HashMap<>(nodes);
            for (Node node : capabilityInfo.getNodes()) {
                // A node not found in the copy is new.
                if (disconnected.remove(node.getId()) == null) {
                    connected.put(node.getId(), node);
                }
            }
            nodes.keySet().removeAll(disconnected.keySet());
            nodes.putAll(connected);
            // For example, with the map {A, B} and the update {B, C}, A is dropped and C is added.
            // The map becomes {B, C} and onNodesConnected gets {C}. onNodesDisconnected receives
            // the departed nodes only when the map ends up empty.
            if (nodes.isEmpty()) {
                listener.onNodesDisconnected(disconnected);
            } else if (!connected.isEmpty()) {
                listener.onNodesConnected(connected);
            } else {
                // Reached when nodes only left but some remain, or when the update changed
                // nothing.
                listener.onNodesChanged();
            }
        }
    }

    /** The v2 callbacks: the connected watches and those of them that have the watch app. */
    public interface WearNodesCallback {
        /**
         * nodes holds all connected nodes; capabilityNodes holds only the reachable ones that
         * announce WEAR_APP_CAPABILITY.
         */
        void onNodesLoaded(List<Node> nodes, List<Node> capabilityNodes);

        void onNodesUnavailable();
    }

    public interface WearInstallCallback {
        void onInstallSuccess();

        void onInstallFailure();
    }

    /** The capability the watch app announces. */
    public static final String WEAR_APP_CAPABILITY = "verify_find_my_phone_wear_app";

    /**
     * Remote nodes keyed by id. The LinkedHashMap keeps the order of first insertion, and putting
     * an existing id again replaces the node without moving it.
     */
    private final Map<String, Node> nodes = new LinkedHashMap<>();
    /**
     * Maps each caller's listener to the wrapper that is actually registered, because
     * unregistering needs that same wrapper object.
     */
    private final Map<MessageApi.MessageListener, MessageClient.OnMessageReceivedListener> messageListeners = new HashMap<>();
    /**
     * The single listener managed by setListener, kept so it can be removed before a new one is
     * added.
     */
    private ConnectionListener listener;
    /**
     * Set by connect or by setLocalNode; null until then.
     */
    private Node localNode;

    private Context context() {
        return App.getInstance();
    }

    public Context getContext() {
        return context();
    }

    public void connect(Context context, final ConnectionCallback callback) {
        // Without loadNodes no Wearable call is made and the map stays unchanged.
        if (!callback.loadNodes) {
            callback.onConnected(null);
            return;
        }
        final NodeClient nodeClient = Wearable.getNodeClient(context);
        // The local node is fetched first, then the connected nodes. A failure at either step ends
        // in onConnectionFailed with INTERNAL_ERROR, since getResult on a failed task throws
        // inside the continuation.
        nodeClient.getLocalNode().continueWithTask(task -> {
            localNode = task.getResult();
            return nodeClient.getConnectedNodes();
        }).addOnSuccessListener(connectedNodes -> {
            // Nodes are added without clearing the map, so nodes known from earlier stay in it.
            for (Node node : connectedNodes) {
                addNode(node);
            }
            callback.onConnected(null);
        }).addOnFailureListener(e -> callback.onConnectionFailed(new ConnectionResult(ConnectionResult.INTERNAL_ERROR)));
    }

    /** The v2 screens' connect: the local and the connected nodes are fetched. */
    public void connect() {
        // An empty subclass: loadNodes is true and every callback keeps its default empty body.
        connect(context(), new ConnectionCallback(true) {
        });
    }

    public void disconnect() {
        // Removes only the listener set through setListener; the node map, the local node and
        // listeners added through registerListeners all stay.
        setListener(null);
    }

    /** Tells the user to install the watch app when a connected watch lacks it. */
    public static void checkWearApp(final WearClient wearClient) {
        wearClient.requestNodes(new WearNodesCallback() {
            @Override
            public void onNodesLoaded(List<Node> connectedNodes, List<Node> capabilityNodes) {
                // With two connected watches and the watch app on one of them, 1 < 2 and the toast
                // appears; if either query fails, nothing is shown.
                if (capabilityNodes.size() < connectedNodes.size()) {
                    ToastHelper.show(wearClient.context(), R.string.install_wear_app);
                }
            }

            @Override
            public void onNodesUnavailable() {
            }
        });
    }

    public void requestNodes(final WearNodesCallback callback) {
        // Two chained queries: the capability query runs only after the connected nodes arrive,
        // and a failure of either calls onNodesUnavailable. The node map is not touched.
        Wearable.getNodeClient(context()).getConnectedNodes().addOnSuccessListener(connectedNodes ->
                Wearable.getCapabilityClient(context()).getCapability(WEAR_APP_CAPABILITY, CapabilityClient.FILTER_REACHABLE)
                        .addOnSuccessListener(info -> callback.onNodesLoaded(connectedNodes, new ArrayList<>(info.getNodes())))
                        .addOnFailureListener(e -> callback.onNodesUnavailable()))
                .addOnFailureListener(e -> callback.onNodesUnavailable());
    }

    /** Opens the app's store page on the watch. */
    public void installWearApp(Activity activity, String nodeId, final WearInstallCallback callback) {
        // A BROWSABLE view intent with a market: URI opens the store page for this package's name.
        Intent intent = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        // The result comes back on the main looper; any result code other than RESULT_OK counts as
        // failure.
        RemoteIntent.startRemoteActivity(activity, intent, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == RemoteIntent.RESULT_OK) {
                    callback.onInstallSuccess();
                } else {
                    callback.onInstallFailure();
                }
            }
        });
    }

    /** Keeps the nodes that announce the phone app; the callback runs once they are known. */
    public void checkAppInstalled(final NodeResultCallback callback) {
        Wearable.getCapabilityClient(context()).getCapability(PHONE_APP_CAPABILITY, CapabilityClient.FILTER_REACHABLE)
                .addOnSuccessListener(capabilityInfo -> {
                    // The map is cleared first, so afterwards it holds exactly the reachable nodes
                    // that announce the phone app.
                    nodes.clear();
                    for (Node node : capabilityInfo.getNodes()) {
                        addNode(node);
                    }
                    callback.onResult();
                })
                .addOnFailureListener(e -> callback.onError());
    }

    public CapabilityApi.CapabilityListener addNodeListener(NodeListener nodeListener) {
        // Watches changes to PHONE_APP_CAPABILITY; the returned watcher is the handle that
        // removeNodeListener needs later.
        NodeWatcher watcher = new NodeWatcher(nodeListener);
        Wearable.getCapabilityClient(context()).addListener(watcher, PHONE_APP_CAPABILITY);
        return watcher;
    }

    public void removeNodeListener(CapabilityApi.CapabilityListener capabilityListener) {
        // The cast expects a watcher returned by addNodeListener, which implements both listener
        // types.
        Wearable.getCapabilityClient(context())
                .removeListener((CapabilityClient.OnCapabilityChangedListener) capabilityListener, PHONE_APP_CAPABILITY);
    }

    public void registerListeners(final MessageApi.MessageListener messageListener) {
        // A method reference makes a new object each time, so the wrapper is stored to remove that
        // same object later.
        MessageClient.OnMessageReceivedListener received = messageListener::onMessageReceived;
        messageListeners.put(messageListener, received);
        Wearable.getMessageClient(context()).addListener(received);
    }

    public void unregisterListeners(MessageApi.MessageListener messageListener) {
        // A listener that was never registered finds no wrapper, and nothing happens.
        MessageClient.OnMessageReceivedListener received = messageListeners.remove(messageListener);
        if (received != null) {
            Wearable.getMessageClient(context()).removeListener(received);
        }
    }

    /** The one message listener of the link; null removes it. */
    public void setListener(ConnectionListener connectionListener) {
        MessageClient messageClient = Wearable.getMessageClient(context());
        // The old listener is removed first so that only one stays registered; passing null just
        // removes it.
        if (listener != null) {
            messageClient.removeListener(listener);
        }
        listener = connectionListener;
        if (listener != null) {
            messageClient.addListener(listener);
        }
    }

    /** After an app update: reconnects and drops the message listener of the old install. */
    public void onAppUpdated() {
        connect(context(), new ConnectionCallback(true) {
            @Override
            public void onClientConnected(Bundle connectionHint) {
                // Runs only after the node lookup succeeds; if the lookup fails, the empty default
                // onConnectionFailed runs and the listener stays.
                setListener(null);
            }
        });
    }

    public void setConnectedNodes(List<Node> connectedNodes) {
        // Replaces the whole map with the given list, in list order.
        nodes.clear();
        for (Node node : connectedNodes) {
            addNode(node);
        }
    }

    public void addNode(Node node) {
        nodes.put(node.getId(), node);
    }

    public Node getNode(String nodeId) {
        return nodes.get(nodeId);
    }

    public void removeNode(String nodeId) {
        nodes.remove(nodeId);
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public Node getFirstNode() {
        // The node inserted first among those still present, or null when there are none.
        return nodes.isEmpty() ? null : nodes.values().iterator().next();
    }

    public Node getLocalNode() {
        return localNode;
    }

    public boolean hasLocalNode() {
        return localNode != null;
    }

    public void setLocalNode(Node node) {
        localNode = node;
    }

    public void sendMessage(String nodeId, String path) {
        // Sends an empty payload to one node and does not wait for the result.
        Wearable.getMessageClient(context()).sendMessage(nodeId, path, new byte[0]);
    }

    public void sendMessage(String path) {
        // Goes to every connected node with an empty payload.
        sendMessage(path, new byte[0]);
    }

    /** Sends to every connected node. */
    public void sendMessage(final String path, final byte[] data) {
        final MessageClient messageClient = Wearable.getMessageClient(context());
        // Queries the connected nodes anew for each send instead of using the node map; if that
        // query fails, nothing is sent.
        Wearable.getNodeClient(context()).getConnectedNodes().addOnSuccessListener((List<Node> connectedNodes) -> {
            for (Node node : connectedNodes) {
                messageClient.sendMessage(node.getId(), path, data);
            }
        });
    }
}
