/*
 * Runs one of two suspend actions depending on variant: 0 treats receiver as an
 * AlarmScreenService, while any other value treats it as a PhoneConnectionService. The first path
 * takes a snapshot, then runs the alarm-screen coroutine on the main dispatcher. The second path
 * stores the new flag and then broadcasts it.
 */
package unnamed

import com.ua.selvirex.antitheft.services.PhoneConnectionService
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The compiled suspend lambda of two callers: 0 starts the alarm of AlarmScreenService, 1 sets the watch's alarm on disconnect. */
class AlarmServiceActionCoroutine(private val receiver: Any, private val on: Boolean, continuation: Any?, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The receiver must match the variant's type, otherwise the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) (receiver as AlarmScreenService).invoke(on) else (receiver as PhoneConnectionService).invoke(on)
    }

    suspend operator fun AlarmScreenService.invoke(on: Boolean) {
        // The snapshot is taken on the caller's dispatcher, before switching to Main.
        val snapshot = (contextHolder.value as BatteryOptimizationNotifier).snapshot()
        withContext(Dispatchers.Main) {
            AlarmScreenCoroutine(this@invoke, on, snapshot, null).invokeSuspend(Unit)
        }
    }

    suspend operator fun PhoneConnectionService.invoke(on: Boolean) {
        // The preference is written before the message goes out, so listeners only hear of a value
        // that is already stored.
        stateHolder.value.edit { it[PreferencesRepository.ALARM_ON_DISCONNECT] = on }
        messageClient.value.sendToAll("/change_alarm_on_disconnect_status/success $on", ByteArray(0))
    }
}
