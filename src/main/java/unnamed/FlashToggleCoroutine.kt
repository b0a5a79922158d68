/*
 * Runs one of three suspend actions chosen by variant, casting state, primary and secondary to the
 * types each branch needs. The branches save a flash-switch event, animate a float to fully on or
 * off, or deliver a pending press as released or cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.ua.selvirex.antitheft.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlashToggleCoroutine(private val variant: Int, private val state: Any?, private val enabled: Boolean, private val primary: Any?, private val secondary: Any?) {
    suspend fun runFlashToggle(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val action = state as AlarmEvent
                val controller = primary as AlarmSyncViewModel
                if ((action as FlashSwitchEvent).enabled) {
                    val supported = controller.torchController.hasFlash
                    // Without a torch the event ends at the toast, so nothing is saved and no UI
                    // state is built.
                    if (!supported) {
                        controller.eventChannel.emit(ShowToast(ResourceText(R.string.your_device_does_not_support_flash)))
                        return
                    }
                }
                var updatedSettings: Any? = null
                controller.loadAndApply { settings ->
                    updatedSettings = controller.applyEvent(settings, action)
                }
                // Built on the main dispatcher from the settings captured inside loadAndApply.
                withContext(Dispatchers.Main) {
                    controller.buildUiState(action, updatedSettings)
                }
            }
            1 -> {
                val field = secondary as Animatable<Float, AnimationVector1D>
                val value = if (enabled) 1f else 0f
                // animateTo suspends until the target is reached, so the callback runs afterwards;
                // enabled true targets 1f, false targets 0f.
                field.animateTo(value, state as AnimationSpec<Float>)
                (primary as Function0<*>).invoke()
            }
            else -> {
                val channel = state as MutableStateHolder
                val event = channel.value as PressEvent? ?: return
                val message = if (enabled) PressReleased(event) else PressCancelled(event)
                val callback = primary as PermissionResultCallback?
                if (callback != null) {
                    callback.emit(message)
                }
                // Cleared even when no callback is set, so a later run finds no pending press.
                channel.value = null
            }
        }
    }
}
