// Stand-in for activity-compose's rememberLauncherForActivityResult (ActivityResultRegistryKt) under the name
// LauncherFactory: on first composition the contract is registered, under a remembered random key, with the
// ActivityResultRegistry of the activity found from LocalContext; results go to the latest onResult, launches through the
// ManagedLauncher. Unregistering on dispose is not tracked by the Compose stand-in.
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import java.util.UUID

object LauncherFactory {
    @Suppress("UNCHECKED_CAST")
    fun <I, O> rememberLauncher(contract: ActivityResultContract<I, O>, onResult: (O) -> Any?, composer: Composer): ManagedLauncher<I> {
        var context = composer.consume(AndroidLocals.CONTEXT) as Context?
        while (context is ContextWrapper && context !is ActivityResultRegistryOwner) {
            context = context.baseContext
        }
        val owner = context as? ActivityResultRegistryOwner
            ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        val currentOnResult = RuntimeHelpers.rememberUpdatedState(onResult, composer)
        val key = SaveableHelpers.rememberSimple(arrayOf(), { UUID.randomUUID().toString() }, composer) as String
        val holder = SaveableHelpers.rememberSimple(arrayOf(), { LauncherHolder<I>() }, composer) as LauncherHolder<I>
        // Registers once, during composition. Compose registers in a DisposableEffect keyed on
        // registry, key and contract, so a changed contract registers again there but not here.
        if (holder.launcher == null) {
            holder.launcher = owner.activityResultRegistry.register(key, contract, UpdatedResultCallback(currentOnResult, 0) as ActivityResultCallback<O>)
        }
        return SaveableHelpers.rememberSimple(arrayOf(), { ManagedLauncher(holder) }, composer) as ManagedLauncher<I>
    }
}
