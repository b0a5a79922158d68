// Stand-in: the WorkManager, Room and Compose names that UserSessionManager calls, on the real libraries:
// fd6 is WorkManager (a cancels unique work, b enqueues unique periodic work, c unique one-time work), k24
// PeriodicWorkRequest.Builder (the 4th argument is the flex interval in minutes; d sets the backoff criteria,
// a builds), hv3 OneTimeWorkRequest.Builder, u11 Data.Builder, ps0 Constraints, qq3 NetworkRequestCompat,
// xv BackoffPolicy, h36.T Room's withTransaction, vj7.W Compose's Color.toArgb.
package unnamed

import androidx.room.withTransaction
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

typealias fd6 = WorkManagerHandle
typealias hv3 = OneTimeWorkBuilder
typealias u11 = DataBuilder
typealias ps0 = JobConstraints
typealias qq3 = ConnectivityCheck
typealias xv = BackoffPolicy

fun WorkManagerHandle.a(name: String): Operation = cancelUnique(name)

fun WorkManagerHandle.b(name: String, request: PeriodicWorkRequest): Operation =
    workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.REPLACE, request)

class k24(
    private val workerClass: Class<out ListenableWorker>,
    private val interval: Long,
    private val unit: TimeUnit,
    private val flexMinutes: Long,
) {
    @JvmField
    val c = WorkSpecFields()
    private var backoff: Triple<BackoffPolicy, Long, TimeUnit>? = null

    fun d(policy: BackoffPolicy, delay: Long, delayUnit: TimeUnit): k24 {
        backoff = Triple(policy, delay, delayUnit)
        return this
    }

    fun a(): PeriodicWorkRequest {
        val builder = PeriodicWorkRequest.Builder(workerClass, interval, unit, flexMinutes, TimeUnit.MINUTES)
        c.j?.let { builder.setConstraints(it.toConstraints()) }
        backoff?.let { (policy, delay, delayUnit) -> builder.setBackoffCriteria(policy, delay, delayUnit) }
        return builder.build()
    }
}

object h36 {
    suspend fun <R> T(database: androidx.room.RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)
}

object vj7 {
    @JvmStatic
    fun W(color: Long): Int = ColorConversions.toArgb(color)
}
