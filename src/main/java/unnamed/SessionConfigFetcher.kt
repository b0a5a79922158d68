/*
 * Keeps session configs in an atomic reference, filled either by a background task launched at
 * construction or by a blocking load when a caller asks first. It also decides whether the cached
 * values are stale and writes new values to the config store.
 */
package unnamed

import android.util.Log

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

class SessionConfigFetcher(context: ExecutionContext, val timeProvider: TimeProvider, val configStore: ConfigStore) {
    /**
     * Stays null until one of the loads stores a value; after that, getConfig returns the stored
     * value without loading.
     */
    val cachedConfigs: AtomicReference<SessionConfigs> = AtomicReference<SessionConfigs>()

    init {
        CoroutineLauncher.launch(ScopeFactory.create(context), null, null, FetchConfigTask(this, null, 0), 3)
    }

    fun getConfig(): SessionConfigs {
        if (this.cachedConfigs.get() == null) {
            // This blocks the calling thread until the load finishes, so the first call to
            // getConfig can be slow.
            val loaded = CoroutineLauncher.runBlocking(EmptyExecutionContext, FetchConfigTask(this, null, 1))
            // Another caller may have stored its configs first; that value is kept.
            while (!this.cachedConfigs.compareAndSet(null, loaded) && this.cachedConfigs.get() == null) {
            }
        }
        return this.cachedConfigs.get()!!
    }

    fun shouldFetchConfig(): Boolean {
        val updatedAt = this.getConfig().updatedAt
        val cacheDuration = this.getConfig().cacheDuration
        if (updatedAt != null && cacheDuration != null) {
            // With updatedAt 1000, cacheDuration 3600 and a current time of 2000, the age is 1000,
            // which is less than 3600, so no fetch is needed; at 5000 the age of 4000 means a
            // fetch is needed, as it does when either field is null.
            if (this.timeProvider.currentTime().seconds - updatedAt < cacheDuration) {
                return false
            }
        }
        return true
    }

    suspend fun updateConfigValues(configs: SessionConfigs) {
        // Only an IOException is logged and swallowed; any other exception reaches the caller.
        try {
            configStore.updateData(IndexedSuspendTask(configs, null, 6))
        } catch (e: IOException) {
            Log.w("FirebaseSessions", "Failed to update config values: $e")
        }
    }
}
