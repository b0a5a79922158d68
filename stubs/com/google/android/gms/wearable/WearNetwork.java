/*
 * Holds the static state that CapabilityClient, MessageClient and NodeClient read and change, with
 * most calls guarded by the class lock. Tests connect and disconnect nodes here and read the sent
 * messages. Unlike Play services, every listener runs synchronously on the calling thread before
 * the call that triggered it returns.
 */
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Wear network that Play services keeps: this device's node, the nodes connected to it, the
 * capabilities they announce, the messages this device sent and the listeners that receive messages. A test or the
 * start command sets the nodes and reads what was sent; messages from a node reach the listeners through deliver.
 */
public final class WearNetwork {
    /** One message this device sent. */
    public static final class SentMessage {
        public final String nodeId;
        public final String path;
        public final byte[] data;

        SentMessage(String nodeId, String path, byte[] data) {
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
        }
    }

    /** A node of the network. */
    public static final class SimpleNode implements Node {
        private final String id;
        private final String displayName;
        private final boolean nearby;

        public SimpleNode(String id, String displayName, boolean nearby) {
            this.id = id;
            this.displayName = displayName;
            this.nearby = nearby;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean isNearby() {
            return nearby;
        }
    }

    /** A message as a listener receives it. */
    public static final class Event implements MessageEvent {
        private final String sourceNodeId;
        private final String path;
        private final byte[] data;
        private final int requestId;

        public Event(String sourceNodeId, String path, byte[] data, int requestId) {
            this.sourceNodeId = sourceNodeId;
            this.path = path;
            this.data = data;
            this.requestId = requestId;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public String getSourceNodeId() {
            return sourceNodeId;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }
    }

    static final class Capability implements CapabilityInfo {
        private final String name;
        private final Set<Node> nodes;

        Capability(String name, Set<Node> nodes) {
            this.name = name;
            this.nodes = nodes;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Set<Node> getNodes() {
            return nodes;
        }
    }

    private static Node localNode = new SimpleNode("local", "This phone", true);
    private static final List<Node> connectedNodes = new CopyOnWriteArrayList<>();
    private static final Map<String, Set<Node>> capabilities = new LinkedHashMap<>();
    private static final List<SentMessage> sent = new CopyOnWriteArrayList<>();
    static final List<MessageClient.OnMessageReceivedListener> messageListeners = new CopyOnWriteArrayList<>();
    static final Map<CapabilityClient.OnCapabilityChangedListener, String> capabilityListeners = new LinkedHashMap<>();
    private static int nextRequestId = 1;

    private WearNetwork() {
    }

    public static synchronized void reset() {
        localNode = new SimpleNode("local", "This phone", true);
        connectedNodes.clear();
        capabilities.clear();
        sent.clear();
        messageListeners.clear();
        capabilityListeners.clear();
    }

    public static Node getLocalNode() {
        return localNode;
    }

    public static void setLocalNode(Node node) {
        localNode = node;
    }

    /** Connects a node and lets it announce the given capabilities. */
    public static synchronized void connect(Node node, String... capabilityNames) {
        connectedNodes.add(node);
        for (String name : capabilityNames) {
            Set<Node> nodes = capabilities.get(name);
            if (nodes == null) {
                nodes = new HashSet<>();
                capabilities.put(name, nodes);
            }
            nodes.add(node);
            // The capability listener runs here, inside connect and under the class lock, whereas
            // Play services calls it later through its own dispatch.
            notifyCapability(name);
        }
    }

    public static synchronized void disconnect(String nodeId) {
        for (Node node : connectedNodes) {
            if (node.getId().equals(nodeId)) {
                connectedNodes.remove(node);
            }
        }
        for (Map.Entry<String, Set<Node>> entry : capabilities.entrySet()) {
            for (Node node : new ArrayList<>(entry.getValue())) {
                if (node.getId().equals(nodeId)) {
                    entry.getValue().remove(node);
                    notifyCapability(entry.getKey());
                }
            }
        }
    }

    public static List<Node> getConnectedNodes() {
        return new ArrayList<>(connectedNodes);
    }

    /** The nodes announcing a capability; with reachableOnly, those still connected. */
    public static synchronized CapabilityInfo getCapability(String name, boolean reachableOnly) {
        Set<Node> nodes = new HashSet<>();
        Set<Node> announced = capabilities.get(name);
        if (announced != null) {
            for (Node node : announced) {
                if (!reachableOnly || connectedNodes.contains(node)) {
                    nodes.add(node);
                }
            }
        }
        return new Capability(name, Collections.unmodifiableSet(nodes));
    }

    /** Sends a message to a connected node and answers its request id; a node that isn't connected refuses it. */
    static synchronized int send(String nodeId, String path, byte[] data) {
        boolean connected = false;
        for (Node node : connectedNodes) {
            connected |= node.getId().equals(nodeId);
        }
        if (!connected) {
            throw new IllegalStateException("Target node not connected: " + nodeId);
        }
        sent.add(new SentMessage(nodeId, path, data));
        return nextRequestId++;
    }

    public static List<SentMessage> getSentMessages() {
        return new ArrayList<>(sent);
    }

    /** A message from a node reaches every message listener that the app added, as Play services would deliver it. */
    public static MessageEvent deliver(String sourceNodeId, String path, byte[] data) {
        MessageEvent event = new Event(sourceNodeId, path, data == null ? new byte[0] : data, nextRequestId++);
        for (MessageClient.OnMessageReceivedListener listener : messageListeners) {
            // Each listener runs at once on the caller's thread, and deliver returns only after
            // all of them have run; Play services posts message events to its listeners instead.
            listener.onMessageReceived(event);
        }
        return event;
    }

    private static void notifyCapability(String name) {
        for (Map.Entry<CapabilityClient.OnCapabilityChangedListener, String> entry
                : new LinkedHashMap<>(capabilityListeners).entrySet()) {
            if (entry.getValue().equals(name)) {
                entry.getKey().onCapabilityChanged(getCapability(name, false));
            }
        }
    }
}
