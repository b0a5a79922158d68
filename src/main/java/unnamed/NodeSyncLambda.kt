/*
 * Runs one of the owner's four methods, chosen by kind (several kinds share a method), with
 * unlisted kinds falling back to update().
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NodeSyncLambda(
    private val owner: NodeSyncOwner,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(owner) {
            when (kind) {
                0, 1, 3, 5 -> refresh()
                2 -> update()
                4, 7 -> load()
                6, 8 -> sync()
                else -> update()
            }
        }
    }
}
