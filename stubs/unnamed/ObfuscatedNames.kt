// Kotlin and coroutines types under the obfuscated names of the decompiled suspend lambdas: pu0 is Continuation, bw0 is CoroutineScope.
package unnamed

typealias pu0<T> = kotlin.coroutines.Continuation<T>

typealias bw0 = kotlinx.coroutines.CoroutineScope
