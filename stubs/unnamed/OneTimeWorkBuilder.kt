// Stand-in: androidx.work.OneTimeWorkRequest.Builder under the decompiled name (workSpec for its work spec,
// expedite for setExpedited with the RUN_AS_NON_EXPEDITED_WORK_REQUEST fallback); build() hands the values on to
// the real builder.
package unnamed

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import java.util.concurrent.TimeUnit

/** The work spec fields the decompiled code sets: its input data and constraints. */
class WorkSpecFields {
    @JvmField
    var input: WorkData? = null

    @JvmField
    var constraints: JobConstraints? = null

    var initialDelay: Long = 0L
    var expedited: Boolean = false
}

class OneTimeWorkBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val workSpec = WorkSpecFields()

    fun expedite(): OneTimeWorkBuilder {
        workSpec.expedited = true
        return this
    }

    fun build(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
        workSpec.input?.let { builder.setInputData(it.data) }
        workSpec.constraints?.let { builder.setConstraints(it.toConstraints()) }
        if (workSpec.initialDelay > 0) builder.setInitialDelay(workSpec.initialDelay, TimeUnit.MILLISECONDS)
        if (workSpec.expedited) builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        return builder.build()
    }
}
