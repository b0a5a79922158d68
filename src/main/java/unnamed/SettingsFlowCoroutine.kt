/*
 * Applies one settings event to an alarm view model, with branch choosing how the event is
 * handled. Most branches pass an update object to loadAndApply. Branches 1 to 4 then call
 * reschedule, and several branches also log the event's on/off flag under a fixed analytics key.
 * Two settings depend on a system permission: when the permission is missing, an effect asking for
 * it is emitted on eventChannel and no update is applied. The exit and sync branches read the
 * current value of uiStateStore to decide what to do.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ua.selvirex.antitheft.enums.AlarmType

/**
 * branch picks the branch and fixes the concrete event type. A mismatched event throws
 * ClassCastException at the cast.
 */
suspend fun SettingsFlowCoroutine(branch: Int, viewModel: AlarmSyncViewModel, event: AlarmEvent) {
        when (branch) {
            0 -> {
                viewModel.loadAndApply(ViewModelEventUpdate(0, viewModel, event))
                // The flag is logged only after loadAndApply returns, and it is read from the
                // event, not from the view model.
                val data = (event as FadeInEvent).enabled
                viewModel.analyticsLogger.logState("fade_in_ringtone_state", data)
            }
            1 -> {
                viewModel.loadAndApply(EventStateUpdate(event, 0))
                viewModel.reschedule()
                val data = (event as ScheduleEvent).enabled
                viewModel.analyticsLogger.logState("working_hours_state", data)
            }
            2 -> {
                viewModel.loadAndApply(EventStateUpdate(event, 1))
                viewModel.reschedule()
            }
            3 -> {
                viewModel.loadAndApply(EventStateUpdate(event, 2))
                viewModel.reschedule()
            }
            4 -> {
                viewModel.loadAndApply(EventStateUpdate(event, 3))
                viewModel.reschedule()
                val data = (event as DndBlockEvent).enabled
                viewModel.analyticsLogger.logState("block_alarm_in_dnd_state", data)
            }
            5 -> {
                val enabled = (event as AlarmOnDisconnectEvent).enabled
                viewModel.saveDisconnectState(enabled)
            }
            6 -> {
                val data = (event as BrightnessSwitchEvent).enabled
                // Only switching brightness control on requires the write-settings permission, so
                // switching it off is applied without any check.
                if (data && !Settings.System.canWrite(viewModel.screenBrightness.context)) {
                    val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    // The package: URI points the system settings screen at this app's own
                    // package.
                    intent.setData(Uri.parse("package:" + viewModel.screenBrightness.context.packageName))
                    viewModel.eventChannel.emit(LaunchIntentEffect(intent))
                } else {
                    viewModel.loadAndApply(FlagUpdate(viewModel, data, event, 4))
                }
            }
            7 -> {
                // The fraction is scaled, and toInt then truncates it toward zero. For example, a
                // fraction of 0.456 with a scale of 100 gives 45.6, which becomes 45.
                val level = (event as BrightnessEvent).fraction * viewModel.screenBrightness.scale
                val brightness = level.toInt()
                viewModel.loadAndApply(ValueUpdate(viewModel, brightness, 2))
            }
            8 -> {
                val data = (event as AlarmTypeEvent).option
                // Full screen is applied only when the overlay permission is granted. Otherwise a permission
                // request is sent instead.
                if (data === AlarmType.FULL_SCREEN && !viewModel.overlayPermission.isAllowed()) {
                    viewModel.eventChannel.emit(RequestFullScreenPermission)
                } else {
                    viewModel.loadAndApply(OptionUpdate(viewModel, event, data, 27))
                }
            }
            9 -> {
                val uiStateStore = viewModel.uiStateStore
                val layout = (event as ExitEvent).layout
                // Choosing the one-screen layout moves the UI to OneScreenState only from a state
                // that is neither initial nor already one-screen. In every other case, including
                // any other layout, an exit effect is emitted.
                if (layout === ScreenLayout.ONE_SCREEN &&
                    uiStateStore.value !is InitialState &&
                    uiStateStore.value !is OneScreenState
                ) {
                    uiStateStore.emit(OneScreenState)
                } else {
                    viewModel.eventChannel.emit(ExitEffect)
                }
            }
            else -> {
                // This branch catches every branch value outside 0 to 9, negatives included. The
                // event is ignored unless the UI is currently in an AlarmUiState. Mode ordinal 0
                // calls syncAlarmState, ordinal 1 calls runSyncLoop, and any other ordinal reaches
                // noBranchMatched.
                if (viewModel.uiStateStore.value is AlarmUiState) {
                    val data = (event as SyncModeEvent).mode.ordinal
                    when (data) {
                        0 -> viewModel.syncAlarmState()
                        1 -> viewModel.runSyncLoop()
                        else -> ExhaustiveHelper.noBranchMatched()
                    }
                }
            }
        }
    }
