/*
 * Coroutine body that maps the view model's current state, a destination and the restore, replace
 * and singleTop flags to the next navigation state. h copies its arguments onto a fresh instance
 * and runs invokeSuspend. invokeSuspend answers at once for settled states and suspends on
 * viewModel.c.a only while the state is pending. The boolean from that call then picks between
 * staying pending, following a matching deep link, or the default state.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class DeepLinkSuspendLambda(
    val viewModel: t95,
    continuation: Continuation
) : ij5(5, continuation), Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 while suspended in viewModel.c.a; any other value makes
     * invokeSuspend report an error and return null.
     */
    var label: Int = 0
    var destination: r85? = null
    var restore: Boolean = false
    var replace: Boolean = false
    var singleTop: Boolean = false

    override fun h(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val newDestination: r85 = o as r85
        val newRestore: Boolean = o1 as Boolean
        val newReplace: Boolean = o2 as Boolean
        val newSingleTop: Boolean = o3 as Boolean
        val completion: Continuation = o4 as Continuation
        val lambda = DeepLinkSuspendLambda(
            this.viewModel,
            completion
        )
        lambda.destination = newDestination
        lambda.restore = newRestore
        lambda.replace = newReplace
        lambda.singleTop = newSingleTop
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val r: r85? = this.destination
        val restore: Boolean = this.restore
        val replace: Boolean = this.replace
        val singleTop: Boolean = this.singleTop
        val defaultState = w85.a
        val pendingState = x85.a
        var result: Any? = o
        if (this.label != 0) {
            if (this.label != 1) {
                xj1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            bk.j0(result)
        } else {
            bk.j0(result)
            val value: a95 = viewModel.I.value as a95
            // A pending state is the only case that suspends; every other known state is answered
            // without waiting.
            if (!ml2.s(value, pendingState)) {
                if (ml2.s(value, defaultState)) {
                    return defaultState
                }
                if (value is y85) {
                    return y85(replace, r!!.a, singleTop)
                }
                if (value is z85) {
                    return t95.m(this.viewModel, r, replace)
                }
                if (value is v85) {
                    return t95.l(this.viewModel, r, replace, restore)
                }
                t42.b()
                return null
            }
            // These are saved before suspending because resumption re-enters invokeSuspend, which
            // reads them back from the fields at its top.
            this.destination = r
            this.restore = restore
            this.replace = replace
            this.singleTop = singleTop
            this.label = 1
            result = this.viewModel.c.a(r, this)
            val suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // true leaves the state pending; false falls through to the deep link check below.
        if (result as Boolean) {
            return pendingState
        }
        val homeAppBehavior: gr4? = this.viewModel.b
        val deepLinkUri: Uri = k85.a
        // The stored deep link intent is read from viewModel.b under the navigation controller
        // key, and is null when there is no gr4. A y85 is returned only when the intent's data
        // matches k85.a; otherwise the default state is returned.
        val deepLinkIntent: Intent? = if (homeAppBehavior != null) homeAppBehavior.a("android-support-nav:controller:deepLinkIntent") as Intent? else null
        if (ml2.s(deepLinkIntent?.data, deepLinkUri)) {
            return y85(replace, r!!.a, singleTop)
        }
        return defaultState
    }
}
