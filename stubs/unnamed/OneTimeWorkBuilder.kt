// Stand-in: androidx.work.OneTimeWorkRequest.Builder under the decompiled names (c, spec and workSpec for its work
// spec; a for build; e, prepare, applyDefaults and expedite for setExpedited with the
// RUN_AS_NON_EXPEDITED_WORK_REQUEST fallback); build() hands the values on to the real builder.
package unnamed

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import java.util.concurrent.TimeUnit

/** The work spec fields the decompiled code sets: e (input) and j (constraints) are the obfuscated names. */
class WorkSpecFields {
    @JvmField
    var e: WorkData? = null

    @JvmField
    var j: JobConstraints? = null

    var initialDelay: Long = 0L
    var expedited: Boolean = false

    var input: WorkData?
        get() = e
        set(value) {
            e = value
        }

    var inputData: WorkData?
        get() = e
        set(value) {
            e = value
        }

    var constraints: JobConstraints?
        get() = j
        set(value) {
            j = value
        }
}

class OneTimeWorkBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val c = WorkSpecFields()

    val spec: WorkSpecFields get() = c
    val workSpec: WorkSpecFields get() = c

    fun expedite(): OneTimeWorkBuilder {
        c.expedited = true
        return this
    }

    fun e(): OneTimeWorkBuilder = expedite()
    fun prepare(): OneTimeWorkBuilder = expedite()
    fun applyDefaults(): OneTimeWorkBuilder = expedite()

    fun build(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
        c.e?.let { builder.setInputData(it.data) }
        c.j?.let { builder.setConstraints(it.toConstraints()) }
        if (c.initialDelay > 0) builder.setInitialDelay(c.initialDelay, TimeUnit.MILLISECONDS)
        if (c.expedited) builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        return builder.build()
    }

    fun a(): OneTimeWorkRequest = build()
}
