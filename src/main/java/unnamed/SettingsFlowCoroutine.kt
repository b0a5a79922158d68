package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ua.selvirex.antitheft.enums.AlarmType

/**
 * paramInt picks the branch and fixes the concrete event type. A mismatched event throws
 * ClassCastException at the cast.
 */
suspend fun SettingsFlowCoroutine(paramInt: Int, settingsEvent: AlarmSyncViewModel, event: AlarmEvent) {
        when (paramInt) {
            0 -> {
                settingsEvent.loadAndApply(ViewModelEventUpdate(0, settingsEvent, event))
                val data = (event as FadeInEvent).enabled
                settingsEvent.analyticsLogger.logState("fade_in_ringtone_state", data)
            }
            1 -> {
                // In branches 1 to 4, reschedule runs only after loadAndApply returns.
                settingsEvent.loadAndApply(EventStateUpdate(event, 0))
                settingsEvent.reschedule()
                val data = (event as ScheduleEvent).enabled
                settingsEvent.analyticsLogger.logState("working_hours_state", data)
            }
            2 -> {
                settingsEvent.loadAndApply(EventStateUpdate(event, 1))
                settingsEvent.reschedule()
            }
            3 -> {
                settingsEvent.loadAndApply(EventStateUpdate(event, 2))
                settingsEvent.reschedule()
            }
            4 -> {
                settingsEvent.loadAndApply(EventStateUpdate(event, 3))
                settingsEvent.reschedule()
                val data = (event as DndBlockEvent).enabled
                settingsEvent.analyticsLogger.logState("block_alarm_in_dnd_state", data)
            }
            5 -> {
                val localState = (event as AlarmOnDisconnectEvent).enabled
                settingsEvent.saveDisconnectState(localState)
            }
            6 -> {
                val data = (event as BrightnessSwitchEvent).enabled
                // Turning this on needs write-settings permission. Without it, the system settings
                // screen is requested and the flag is left unchanged.
                if (data && !Settings.System.canWrite(settingsEvent.screenBrightness.context)) {
                    val intent2 = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    intent2.setData(Uri.parse("package:" + settingsEvent.screenBrightness.context.packageName))
                    settingsEvent.eventChannel.emit(LaunchIntentEffect(intent2))
                } else {
                    settingsEvent.loadAndApply(FlagUpdate(settingsEvent, data, event, 4))
                }
            }
            7 -> {
                // Example: fraction 0.5 with scale 3.0 gives 1.5, which toInt truncates to 1.
                val localState = (event as BrightnessEvent).fraction * settingsEvent.screenBrightness.scale
                val localState2 = localState.toInt()
                settingsEvent.loadAndApply(ValueUpdate(settingsEvent, localState2, 2))
            }
            8 -> {
                val data = (event as AlarmTypeEvent).option
                // Full screen is applied only when retryPolicy allows it. Otherwise a permission
                // request is sent instead.
                if (data === AlarmType.FULL_SCREEN && !settingsEvent.retryPolicy.isAllowed()) {
                    settingsEvent.eventChannel.emit(RequestFullScreenPermission)
                } else {
                    settingsEvent.loadAndApply(OptionUpdate(settingsEvent, event, data, 27))
                }
            }
            9 -> {
                val uiStateStore = settingsEvent.uiStateStore
                val obj = (event as ExitEvent).layout
                // With ONE_SCREEN layout, exiting from any other state first returns to
                // OneScreenState. The screen exits only from the initial or one-screen state.
                if (obj === ScreenLayout.ONE_SCREEN &&
                    uiStateStore.value !is InitialState &&
                    uiStateStore.value !is OneScreenState
                ) {
                    uiStateStore.emit(OneScreenState)
                } else {
                    settingsEvent.eventChannel.emit(ExitEffect)
                }
            }
            else -> {
                // Sync events are ignored unless the UI is in AlarmUiState. Ordinals beyond 1
                // reach noBranchMatched.
                if (settingsEvent.uiStateStore.value is AlarmUiState) {
                    val data = (event as SyncModeEvent).mode.ordinal
                    when (data) {
                        0 -> settingsEvent.syncAlarmState()
                        1 -> settingsEvent.runSyncLoop()
                        else -> ExhaustiveHelper.noBranchMatched()
                    }
                }
            }
        }
    }
