// Stand-in: the app's handle on androidx.work.WorkManager under the decompiled names (c, enqueue, enqueueUnique and
// enqueueUniqueWork all enqueue unique one-time work, a newer request replacing the queued or running one).
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

typealias WorkScheduler = WorkManagerHandle

class WorkManagerHandle(private val context: Context) {
    val workManager: WorkManager get() = WorkManager.getInstance(context)

    fun enqueueUniqueWork(name: String, request: OneTimeWorkRequest): Operation =
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)

    fun enqueueUnique(name: String, request: OneTimeWorkRequest): Operation = enqueueUniqueWork(name, request)

    fun enqueue(name: String, request: OneTimeWorkRequest): Operation = enqueueUniqueWork(name, request)

    fun c(name: String, request: WorkRequest): Operation = enqueueUniqueWork(name, request as OneTimeWorkRequest)

    fun cancelUnique(name: String): Operation = workManager.cancelUniqueWork(name)

    /** WorkManagerImpl's database, configuration and schedulers (its cancel runnables reach them through this handle). */
    val workDatabase: WorkDatabase get() = (workManager as WorkManagerImpl).workDatabase

    val configuration: androidx.work.Configuration get() = (workManager as WorkManagerImpl).configuration

    val schedulers: List<Scheduler> get() = (workManager as WorkManagerImpl).schedulers
}
