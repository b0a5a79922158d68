// Stand-in: androidx.wear's RemoteActivityHelper.startRemoteActivity and the concurrent-futures parts its inlined call
// uses (CallbackToFutureAdapter, the future's listener list, the main-thread executors), under the decompiled names,
// over the stand-in Wear link (WearNetwork): an intent started on a connected node is kept, on another node it fails.
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.google.android.gms.wearable.WearNetwork
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ConnectionState(@JvmField val connected: Boolean)

class RemoteLauncher(val context: Context, val kind: Int) {
    /** The helper's remote-interactions state; the stand-in always takes the node id path. */
    @JvmField
    val state: Any = ConnectionState(false)

    @JvmField
    val executor: Any = Executors.newSingleThreadExecutor()

    companion object {
        /** The intents started on a watch, with the node they went to. */
        @JvmField
        val started = mutableListOf<Pair<String, Intent>>()
    }
}

/** The launch job CallbackToFutureAdapter runs: the intent goes to the node when it is connected. */
class LaunchTask private constructor(val launcher: RemoteLauncher, val intent: Intent, val nodeId: String?) {
    constructor(launcher: RemoteLauncher, intent: Intent, state: ConnectionState, executor: Executor) : this(launcher, intent, null)

    constructor(launcher: RemoteLauncher, intent: Intent, nodeId: String, kind: Int) : this(launcher, intent, nodeId)

    /**
     * The intent is not checked here, whereas RemoteActivityHelper rejects intents that are not
     * ACTION_VIEW with CATEGORY_BROWSABLE and a data URI.
     */
    fun attach(result: PendingResult) {
        val node = WearNetwork.getConnectedNodes().firstOrNull { nodeId == null || it.id == nodeId }
        if (node == null) {
            result.fail(IllegalStateException("No connected node $nodeId"))
        } else {
            synchronized(RemoteLauncher.started) { RemoteLauncher.started.add(node.id to intent) }
            result.succeed(null)
        }
    }
}

object FutureBuilder {
    @JvmStatic
    fun build(task: LaunchTask): PendingResult = PendingResult().also { task.attach(it) }
}

/** The future: its value or failure, and the listeners run on their executors once it is done. */
class PendingResult {
    var done = false
    var value: Any? = null
    var error: Throwable? = null

    @JvmField
    val listeners = Listeners(this)

    fun succeed(result: Any?) = finish(result, null)

    fun fail(e: Throwable) = finish(null, e)

    private fun finish(result: Any?, e: Throwable?) {
        synchronized(this) {
            value = result
            error = e
            done = true
        }
        listeners.runAll()
    }

    class Listeners(private val owner: PendingResult) {
        private val waiting = mutableListOf<Pair<Runnable, Executor>>()

        fun add(listener: Runnable, executor: Executor) {
            val now = synchronized(owner) { owner.done.also { if (!it) waiting.add(listener to executor) } }
            if (now) executor.execute(listener)
        }

        fun runAll() {
            val all = synchronized(owner) { waiting.toList().also { waiting.clear() } }
            for ((listener, executor) in all) executor.execute(listener)
        }
    }
}

/** Futures.addCallback's listener: the success or failure callback with the future's outcome. */
class ResultListener(val result: PendingResult, val onSuccess: (Any?) -> Unit, val onFailure: (Any?) -> Unit, val kind: Int) : Runnable {
    override fun run() {
        if (result.error == null) onSuccess(result.value) else onFailure(result.error)
    }
}

object ContextExecutors {
    @JvmStatic
    fun mainExecutor(context: Context): Executor = context.mainExecutor
}

class HandlerExecutor(val handler: Handler, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
