// kotlinx.coroutines and kotlin.coroutines helpers under the decompiled names: each hands on to the real one
// (ContinuationInterceptor.Key, Job.invokeOnCompletion, CoroutineContext.job, CoroutineContext.cancel, the platform
// exception handlers of CoroutineExceptionHandler, withTimeout, COROUTINE_SUSPENDED).
package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.withTimeout

object ContinuationInterceptors {
    @JvmField
    val KEY: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}

object JobExtensions {
    @JvmStatic
    fun getJob(context: CoroutineContext): Job = context.job

    /** invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun invokeOnCompletion(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)

    @JvmStatic
    fun cancel(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancel(cause)
}


object ExceptionHandlers {
    /** The platform's CoroutineExceptionHandler services, as kotlinx.coroutines loads them. */
    @JvmField
    val platformHandlers: List<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}

object Timeouts {
    /** withTimeout(timeMillis, block) with a compiled suspend lambda (a Function2 of scope and continuation). */
    @Suppress("UNCHECKED_CAST")
    suspend fun runWithTimeout(timeMillis: Long, block: Function2<*, *, *>): Any? =
        withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?)
}

object CoroutineMarker {
    /** kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
