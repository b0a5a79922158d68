/*
 * Tasks come back already complete, unlike Play services' asynchronous ones.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

/** Stand-in: Play services' Wearable NodeClient, over the stand-in {@link WearNetwork}. */
public class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(WearNetwork.getConnectedNodes());
    }

    public Task<Node> getLocalNode() {
        return Tasks.forResult(WearNetwork.getLocalNode());
    }
}
