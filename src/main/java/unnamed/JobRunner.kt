/*
 * Runs a closable scope's task in that scope's context, or refreshes a location repository.
 */
package unnamed

class JobRunner {
    suspend fun runScope(block: ClosableScope): Any? {
        // A scope that is already closed reports an illegal state.
        if (!block.closed.get()) {
            return runInContext(block.context, ScopedTask(block, null, 5))
        }
        ErrorReporter.throwIllegalState("This scope has already been closed.")
        return null
    }

    suspend fun runLocation(block: LocationRepository) {
        LocationRepository.refresh(block)
    }
}
