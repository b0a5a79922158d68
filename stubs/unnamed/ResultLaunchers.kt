// activity-compose's ActivityResultLauncherHolder and ManagedActivityResultLauncher under the decompiled names
// LauncherHolder and ManagedLauncher: the holder keeps the launcher registered with the ActivityResultRegistry,
// the managed launcher hands launches on to it.
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class LauncherHolder<I> {
    @JvmField
    var launcher: ActivityResultLauncher<I>? = null

    fun launch(input: I, options: ActivityOptionsCompat?) {
        (launcher ?: throw IllegalStateException("Launcher has not been initialized")).launch(input, options)
    }

    fun unregister() {
        (launcher ?: throw IllegalStateException("Launcher has not been initialized")).unregister()
    }
}

class ManagedLauncher<I>(private val holder: LauncherHolder<I>) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) = holder.launch(input, options)

    override fun unregister(): Unit =
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")

    /**
     * This reads the registered launcher's contract, so it throws before registration; the managed
     * launcher in activity-compose returns its remembered contract instead.
     */
    override fun getContract(): ActivityResultContract<I, *> =
        (holder.launcher ?: throw IllegalStateException("Launcher has not been initialized")).contract
}
