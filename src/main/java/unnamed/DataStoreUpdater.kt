/*
 * Applies a transform to the held value under the store's lock, saving and storing the result only
 * when it differs, then returns the held value.
 */
package unnamed

class DataStoreUpdater(
    val dataStore: MutexOwner,
    val initializer: InitializerState,
    val valueHolder: ValueHolder,
    val fallbackHandler: LocationRepository,
) {
    suspend fun updateData(transform: MultiStepSuspendTask): Any? {
        dataStore.lock()
        try {
            check(!initializer.isComplete) { "InitializerApi.updateData should not be called after initialization is complete." }
            val currentState = valueHolder.value
            val newState = transform.invoke(currentState)
            if (newState != valueHolder.value) {
                fallbackHandler.save(newState, false)
                valueHolder.value = newState
            }
            return valueHolder.value
        } finally {
            // Unlocking in finally releases the lock even when the check or the transform throws.
            dataStore.unlock(null)
        }
    }
}
