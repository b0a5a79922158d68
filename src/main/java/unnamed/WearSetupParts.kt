/*
 * WatchNodesState reaches the screen through the view model's currentState and InstallResult
 * through its channel, and ResultCallback and SuspendBlock are the view-model callbacks that
 * produce them.
 */
package unnamed

import com.google.android.gms.wearable.Node
import com.ua.selvirex.antitheft.models.CustomNode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What the watch setup screen asks of WearHostViewModel. */
interface WearAction

/**
 * One object serves as both a WearAction and a DevicesAction.
 */
object RefreshAction : WearAction, DevicesAction

class InstallAction(@JvmField val nodeId: String) : WearAction

/** The check's result: connected is null when no watch is reachable; withApp holds the watches that have the app. */
class WatchNodesState(val connected: List<Node>?, val withApp: List<CustomNode>) {
    val appInstalled: Boolean
        get() = withApp.isNotEmpty()
}

/** The event WearHostViewModel sends when the store page was (or could not be) opened on the watch. */
class InstallResult(val opened: Boolean)

/** WearHostViewModel's answer to the remote launch: kind 1 on success, kind 2 on failure. */
class ResultCallback(private val viewModel: WearHostViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any kind other than 1 reports failure; trySend does not suspend, so the callback returns
        // at once.
        viewModel.channel.trySend(InstallResult(kind == 1))
    }
}

/** WearHostViewModel's refresh (kind 4): which watches are reachable and which of them have the app. */
class SuspendBlock(private val viewModel: WearHostViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nodes = viewModel.wearNodeManager.getConnectedAndCapabilityNodes()
        // A null answer from the manager gives connected null and no watches with the app, which
        // the screen shows as no watch connected.
        viewModel.currentState.value = WatchNodesState(nodes?.first, nodes?.second ?: emptyList())
    }
}
