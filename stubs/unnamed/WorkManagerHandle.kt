// Stand-in: the app's handle on androidx.work.WorkManager under the decompiled name (enqueueUnique enqueues unique
// one-time work, a newer request replacing the queued or running one; enqueueUniquePeriodic the same for
// periodic work).
package unnamed

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

class WorkManagerHandle(private val context: Context) {
    val workManager: WorkManager get() = WorkManager.getInstance(context)

    fun enqueueUnique(name: String, request: OneTimeWorkRequest): Operation =
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)

    fun enqueueUniquePeriodic(name: String, request: PeriodicWorkRequest): Operation =
        workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.REPLACE, request)

    fun cancelUnique(name: String): Operation = workManager.cancelUniqueWork(name)

    /** WorkManagerImpl's database, configuration and schedulers (its cancel runnables reach them through this handle). */
    val workDatabase: WorkDatabase get() = (workManager as WorkManagerImpl).workDatabase

    val configuration: androidx.work.Configuration get() = (workManager as WorkManagerImpl).configuration

    val schedulers: List<Scheduler> get() = (workManager as WorkManagerImpl).schedulers
}
