/*
 * Keeps the node list as one JSON string in Preferences DataStore. loadNodes decodes the latest
 * stored value, saveNodes overwrites it with the whole list, and findNode searches what loadNodes
 * returns. Adding one node therefore means loading, changing and saving the full list.
 */
package unnamed

import com.ua.selvirex.antitheft.models.CustomNode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json

/** The watch nodes that had the watch app, kept as JSON under capability_custom_nodes. */
class NodeRepository(private val dataStore: DataStore<Preferences>, private val json: Json) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val key = PreferenceKey<String>("capability_custom_nodes")

    /**
     * Takes the first emitted snapshot. A missing key gives an empty list, while text that is not
     * a valid List<CustomNode> makes decodeFromString throw out of this call.
     */
    suspend fun loadNodes(): List<CustomNode> =
        dataStore.deferred().first()[key]?.let { json.decodeFromString<List<CustomNode>>(it) } ?: emptyList()

    suspend fun saveNodes(nodes: List<CustomNode>) {
        // Replaces the stored string in one edit, so an empty list is stored as an empty JSON
        // array rather than removing the key.
        dataStore.edit { it[key] = json.encodeToString(nodes) }
    }

    /** A known watch node by its Bluetooth name. */
    suspend fun findNode(name: String): CustomNode? = loadNodes().firstOrNull { it.displayName == name }
}
