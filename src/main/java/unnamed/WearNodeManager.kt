/*
 * Keeps a lazily loaded, mutex-guarded cache of known watch nodes and merges the reachable nodes
 * that have the watch app into it, saving only when something changed. The capability lookups feed
 * syncNodes, and sendToAll sends to every cached node. getNodes and syncNodes both take the same
 * lock.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.selvirex.antitheft.models.CustomNode
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class WearNodeManager(
    @JvmField val context: Context,
    private val nodeRepository: NodeRepository,
    private val analytics: FirebaseAnalytics
) {
    /**
     * kotlinx Mutex is not reentrant, so code holding it must not call getNodes or syncNodes.
     */
    private val mutex = Mutex()

    /**
     * Written only under the mutex; volatile lets lock-free readers see the latest list.
     */
    @Volatile
    var cachedNodes: List<CustomNode>? = null
        private set

    suspend fun getNodes(): List<CustomNode> = mutex.withLock {
        // Only null triggers a load, so a cached empty list is returned without reading the
        // repository again.
        cachedNodes?.let { return it }
        val nodes = nodeRepository.loadNodes()
        cachedNodes = nodes
        return nodes
    }

    /**
     * Returns null when the connected-node query fails or finds nothing; a failed capability
     * lookup or sync still returns the connected nodes with an empty second list.
     */
    suspend fun getConnectedAndCapabilityNodes(): Pair<List<Node>, List<CustomNode>>? {
        val connected = try {
            Wearable.getNodeClient(context).connectedNodes.await()
        } catch (e: Exception) {
            Log2.e(e, "getConnectedAndCapabilityNodes getConnectedNodes")
            return null
        }
        if (connected.isEmpty()) return null

        val capability = try {
            val capable = capabilityNodes()
            syncNodes(capable)
            capable
        } catch (e: Exception) {
            Log2.e(e, "getConnectedAndCapabilityNodes getCapability")
            emptyList()
        }
        return connected to capability
    }

    suspend fun sendToAll(path: String, data: ByteArray) {
        for (node in getNodes()) {
            sendMessage(node.id, path, data)
        }
    }

    // Fire-and-forget: the returned task is not awaited.
    fun sendMessage(nodeId: String, path: String, data: ByteArray) {
        try {
            Wearable.getMessageClient(context).sendMessage(nodeId, path, data)
        } catch (e: Exception) {
            Log2.e(e, "sendMessage")
        }
    }

    // Merges the incoming nodes into the cache and persists the result only when something changed.
    suspend fun syncNodes(incoming: List<CustomNode>) {
        mutex.withLock {
            // Loads from the repository inside the lock when nothing is cached yet.
            val current = cachedNodes ?: nodeRepository.loadNodes().also { cachedNodes = it }
            // Insertion order keeps known nodes first and appends new ones; nodes missing from
            // incoming are never removed. With a duplicate id in incoming, the first copy is added
            // and the second updates it.
            val byId = LinkedHashMap<String, CustomNode>()
            for (n in current) byId[n.id] = n
            var changed = false
            for (node in incoming) {
                val existing = byId[node.id]
                if (existing != null) {
                    // Existing nodes are changed in place, so lists already handed out by getNodes
                    // see the new values before the save.
                    if (existing.displayName != node.displayName || existing.isNearby != node.isNearby) {
                        existing.displayName = node.displayName
                        existing.isNearby = node.isNearby
                        changed = true
                    }
                } else {
                    byId[node.id] = node
                    changed = true
                }
            }
            if (!changed) return
            // The property is set only on the first merge that fills an empty cache, e.g. zero
            // cached nodes plus one incoming node.
            val wasEmpty = current.isEmpty()
            val newNodes = byId.values.toList()
            cachedNodes = newNodes
            // The write happens while the mutex is held, so other cache calls wait until it
            // finishes.
            withContext(nodeRepository.dispatcher) {
                nodeRepository.saveNodes(newNodes)
            }
            if (wasEmpty && newNodes.isNotEmpty()) {
                analytics.setUserProperty("hasSmartwatch", "true")
            }
        }
    }

    // The reachable nodes that have the watch app.
    private suspend fun capabilityNodes(): List<CustomNode> =
        Wearable.getCapabilityClient(context).getCapability("verify_find_my_phone_wear_app", CapabilityClient.FILTER_REACHABLE)
            .await().nodes.map { CustomNode(it.id, it.displayName, it.isNearby) }

    /**
     * Errors from the lookup or the sync are logged and not rethrown.
     */
    suspend fun updateCapabilityNodes() {
        try {
            val capable = capabilityNodes()
            syncNodes(capable)
        } catch (e: Exception) {
            Log2.e(e, "updateCapabilityNodes")
        }
    }
}
