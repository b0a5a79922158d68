// A kotlinx.coroutines exception handler as a context element under the name ComposeUtils.appendElement adds to a
// context: it stands under CoroutineExceptionHandler's key and hands each exception on to the wrapped handler.
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HandlerElement(private val handler: CoroutineExceptionHandler) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = handler.handleException(context, exception)
}
