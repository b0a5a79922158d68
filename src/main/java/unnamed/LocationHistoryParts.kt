// The parts of the map state that SyncLambda's stage 0 builds for LocationHistoryViewModel: the Room rows of the
// devices as map items, the two 3-flow combines and the 6-value transform (MapStateUpdateContinuation) over them.
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.ua.selvirex.antitheft.models.db.DeviceWithStateWithLocation
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function7
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The Room query of the map (variant 23): every device with its state and its locations. */
class MapDevicesQuery(variant: Int, deviceId: String, private val dao: DeviceLocationStateDao) :
    Callable<List<DeviceWithStateWithLocation>> {
    /**
     * Runs the DAO query on whichever thread calls it; variant and deviceId do not affect the
     * result.
     */
    override fun call(): List<DeviceWithStateWithLocation> = dao.queryDevicesWithStateWithLocation()
}

/** The stored global search settings (variant 2), read from each preferences snapshot. */
class GlobalSearchSettingsSource(upstream: Flow<*>, repository: PreferencesRepository, variant: Int) :
    Flow<Any?> by upstream.map({ repository.userSettings(it as Preferences) })

/** 1: the device rows as map items (this device, deviceId, is the current one); 6: the flows combined by transform. */
@Suppress("UNCHECKED_CAST")
class TaskWrapper(kind: Int, source: Any?, arg: Any?) : Flow<Any?> by when (kind) {
    // Kind 1 maps every list the rows flow emits, marking the row whose id equals arg. Other kinds
    // combine the array of flows, so nothing is emitted until each flow has emitted once.
    1 -> (source as Flow<List<DeviceWithStateWithLocation>>).map { rows -> rows.map { toMapItem(it, arg as String) } }
    else -> combine((source as Array<out Flow<Any?>>).toList()) { (arg as (Array<Any?>) -> Any?)(it) }
}

private fun toMapItem(row: DeviceWithStateWithLocation, currentId: String): MapItem {
    val locations = row.deviceLocations
        .map { MapItemLocation(LatLng(it.latitude, it.longitude), it.deviceLocationCreateTimestamp) }.sorted()
    // The last place is the one the state row holds; without a state row, the newest location.
    val last = row.deviceState?.let { MapItemLocation(LatLng(it.latitude, it.longitude), it.deviceStateUpdateTimestamp) }
        ?: locations.lastOrNull()
    val current = row.device.deviceId == currentId
    // The current-device flag fills two MapItem fields.
    return MapItem(row.device.deviceId, row.device.deviceName, current, current, row.device.deviceLocationState, row.device.deviceColor, last, locations)
}

/** The user side's three values, gathered for the map state. */
object UserValues {
    @JvmField
    val instance: (Array<Any?>) -> Any? = { it.toList() }
}

/** The device side's three values, gathered for the map state. */
object DeviceValues {
    @JvmField
    val instance: (Array<Any?>) -> Any? = { it.toList() }
}

/** 7: the six gathered values handed to the map-state transform; 6: the combined pair handed to variant 7. */
class LambdaWrapper(private val target: Any, continuation: Continuation<*>?, private val variant: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun call(values: List<Any?>): Any? = when (variant) {
        7 -> {
            val user = values[0] as List<Any?>
            val device = values[1] as List<Any?>
            suspendCoroutineUninterceptedOrReturn { c ->
                (target as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                    .invoke(user[0], user[1], user[2], device[0], device[1], device[2], c)
            }
        }
        else -> (target as LambdaWrapper).call(values)
    }
}

/** Variant 5: each map state built goes into the view model's state. */
class ViewUpdateHandler(private val owner: Any, private val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (owner as LocationHistoryViewModel).uiState.value = value
    }
}

/** Combines the flows on context, transforms each set of latest values and hands each result to the collector. */
object TaskRunner {
    @Suppress("UNCHECKED_CAST")
    fun execute(continuation: Continuation<Any?>, collector: FlowCollector<Any?>, context: CoroutineContext,
                transform: LambdaWrapper, flows: Array<out Flow<*>>): Any? =
        suspend {
            // Because of flowOn, combining and transforming run on context while the collector
            // runs in the caller's context. The coroutine starts on the calling thread and returns
            // either the suspended marker or a result; continuation resumes when collection ends.
            combine((flows as Array<out Flow<Any?>>).toList()) { transform.call(it.toList()) }.flowOn(context).collect(collector)
        }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Variant 16 (the map's ClearEvent runs SyncLambda stage 4 with it): the map state without its selected device and day. */
class SyncAction(private val host: Any, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        if (state is MapUiState) MapUiState.copy(state, null, null, null, 2035) else state
}

/** Variant 1: the device row of id is saved back for the next sync (when the app is paid; see updateIfEnabled). */
class DeviceSyncLambda(private val locationSync: DeviceLocationSync, private val id: String, continuation: Continuation<*>?, private val variant: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Returns whatever updateIfEnabled returns for id.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = locationSync.updateIfEnabled(id)
}
