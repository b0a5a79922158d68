// Kotlin and coroutines types under the decompiled names (typealiases, so they are the real types): CoroutineCtx is CoroutineContext, CoroutineScopeRef CoroutineScope, BaseContinuation and ResumableContinuation Continuation, px5 KType, x12/y12/a22 Function2/3/5.
package unnamed

typealias CoroutineCtx = kotlin.coroutines.CoroutineContext

typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope

typealias BaseContinuation = kotlin.coroutines.Continuation<Any?>

typealias ResumableContinuation = kotlin.coroutines.Continuation<Any?>

typealias px5 = kotlin.reflect.KType

typealias x12 = Function2<Any?, Any?, Any?>

typealias y12 = Function3<Any?, Any?, Any?, Any?>

typealias a22 = Function5<Any?, Any?, Any?, Any?, Any?, Any?>
