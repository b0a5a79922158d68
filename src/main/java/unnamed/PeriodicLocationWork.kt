/*
 * Schedules UpdateLocationWorker to run periodically under the unique name UpdateLocation.
 */
package unnamed

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker
import java.util.concurrent.TimeUnit

/** The periodic "UpdateLocation" work that DeviceLocationSync.cancelUnusedLocationUpdates cancels once nothing needs it. */
object PeriodicLocationWork {
    /** Keeps the periodic work if it is queued, else queues it (15 minutes, WorkManager's shortest period). */
    fun enqueue(workManager: WorkManagerHandle) {
        val request = PeriodicWorkRequestBuilder<UpdateLocationWorker>(15, TimeUnit.MINUTES).build()
        // KEEP makes repeated calls harmless: an already queued request keeps its schedule and the
        // new one is dropped.
        workManager.workManager.enqueueUniquePeriodicWork("UpdateLocation", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
