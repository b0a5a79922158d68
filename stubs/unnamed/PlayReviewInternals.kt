// Stands for Play Core in-app review's obfuscated internals (com.google.android.play:review 2.0.1) that
// DeviceFoundReviewTask inlines: the review manager's holder of its requester, the requester with its Play Store
// service connection and logger, the request posted on that connection; and kotlinx-coroutines-play-services'
// Task.await listener. This machine has no Play Store, so the requester has no connection and a review request
// fails with the library's ReviewException(-1) ("Play Store app is either not installed ...").
package unnamed

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** The review manager: it asks through its requester. */
class ReviewClientHolder(context: Context) {
    val requester = ReviewRequester(context)
}

class ReviewRequester(context: Context) {
    val packageName: String = context.packageName

    /** The Play Store's review service connection: absent, as there is no Play Store to bind to. */
    val connection: PlayServiceConnection? = null

    companion object {
        val logger = PlayLogger("ReviewService")
    }
}

/** A bound Play Store service: requests run on its handler. None is made here. */
class PlayServiceConnection private constructor(private val handler: Handler) {
    fun handler(): Handler = handler
}

class PlayLogger(val tag: String) {
    fun info(message: String, args: Array<Any?>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, message, args))
    }

    companion object {
        fun format(tag: String, message: String, args: Array<Any?>): String =
            tag + " : " + if (args.isEmpty()) message else String.format(Locale.US, message, *args)
    }
}

/** Asks the connected review service for review info; without the service it fails as the library does. */
class ReviewRequestTask(
    private val requester: ReviewRequester,
    private val source: TaskCompletionSource<Any?>,
    private val result: TaskCompletionSource<Any?>
) : Runnable {
    override fun run() {
        result.trySetException(ReviewException(-1))
    }
}

/** Runs a request on the connection, failing its task if the request throws. */
class ServiceRequestRunnable(
    private val connection: PlayServiceConnection,
    private val source: TaskCompletionSource<Any?>,
    private val result: TaskCompletionSource<Any?>,
    private val request: Runnable
) : Runnable {
    override fun run() {
        try {
            request.run()
        } catch (e: RuntimeException) {
            source.trySetException(e)
        }
    }
}

/** Resumes the waiting coroutine with the task's result or exception, or cancels it (Task.await). */
@Suppress("UNCHECKED_CAST")
class ContinuationListener(private val continuation: CancellableContinuation<*>) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val cont = continuation as CancellableContinuation<Any?>
        val exception = task.exception
        when {
            exception != null -> cont.resumeWithException(exception)
            task.isCanceled -> cont.cancel()
            else -> cont.resume(task.result)
        }
    }
}
