/*
 * Runs block inside a transaction on the given scope. When disabled, it calls block directly on
 * the raw connection context. Otherwise it opens a deferred transaction if deferred is set, and an
 * immediate one otherwise.
 */
package unnamed

class ScanCoroutine(
    private val enabled: Boolean,
    private val deferred: Boolean,
    private val holder: Database,
    private val block: ActionFunction,
    private val variant: Int
) {
    suspend fun invokeSuspend(scope: ConnectionScope): Any? {
        var start = TransactionType.IMMEDIATE
        val dispatchMode = TransactionType.DEFERRED
        if (!enabled) {
            return block.invoke((scope as RawConnectionSource).context())
        }
        if (deferred) {
            start = dispatchMode
        }
        if (!deferred) {
            // On the immediate path, a false result from awaitEnabled makes the code wait on
            // core.awaitAll before opening the transaction. A later false result calls finish with
            // the before and after refresh state.
            val first = scope.awaitEnabled()
            if (!first) {
                val state = holder.state()
                state.core.awaitAll()
            }
        }
        val job = ScanBlock(null, block, variant)
        val result = scope.withTransaction(start, job)
        // Deferred transactions return straight away and skip the second awaitEnabled check and
        // the finish step.
        if (deferred) {
            return result
        }
        val done = scope.awaitEnabled()
        if (!done) {
            val state = holder.state()
            state.core.finish(state.beforeRefresh, state.afterRefresh)
        }
        return result
    }
}
