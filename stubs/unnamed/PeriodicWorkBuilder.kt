// Stand-in: androidx.work.PeriodicWorkRequest.Builder under the decompiled name, as UserSessionManager builds its
// periodic work (the 4th argument is the flex interval in minutes); build() hands the values on to the real builder.
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

class PeriodicWorkBuilder(
    private val workerClass: Class<out ListenableWorker>,
    private val interval: Long,
    private val unit: TimeUnit,
    private val flexMinutes: Long,
) {
    @JvmField
    val workSpec = WorkSpecFields()
    private var backoff: Triple<BackoffPolicy, Long, TimeUnit>? = null

    fun setBackoffCriteria(policy: BackoffPolicy, delay: Long, delayUnit: TimeUnit): PeriodicWorkBuilder {
        backoff = Triple(policy, delay, delayUnit)
        return this
    }

    fun build(): PeriodicWorkRequest {
        // The flex interval is always taken in minutes, whatever unit the repeat interval uses.
        val builder = PeriodicWorkRequest.Builder(workerClass, interval, unit, flexMinutes, TimeUnit.MINUTES)
        workSpec.constraints?.let { builder.setConstraints(it.toConstraints()) }
        backoff?.let { (policy, delay, delayUnit) -> builder.setBackoffCriteria(policy, delay, delayUnit) }
        return builder.build()
    }
}
