// kotlinx.coroutines flow and context helpers under the decompiled names: each hands on to the real one (ReadonlyStateFlow, asStateFlow, receiveAsFlow, WhileSubscribed, MutableSharedFlow, asSharedFlow, withContext, DataStore edit).
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

/** The read-only view of a state flow (kotlinx's internal ReadonlyStateFlow, as asStateFlow and stateIn return it). */
class UiStateAdapter(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

/** A state flow's read-only view (asStateFlow). */
fun <T> UiStateStore(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** A channel read as a flow (receiveAsFlow). */
fun <T> UiStateStore(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

/** SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis). */
class SharingPolicy(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

object FlowUtils {
    @JvmStatic
    fun asReadOnly(flow: MutableSharedFlow<Any?>): SharedFlow<Any?> = flow.asSharedFlow()
}

@Suppress("UNCHECKED_CAST")
object Coroutines {
    /** withContext with a compiled suspend lambda (a Function2 of scope and continuation). */
    suspend fun runOn(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)
}

@Suppress("UNCHECKED_CAST")
object CoroutineRunner {
    /** withContext with a compiled suspend lambda (a Function2 of scope and continuation). */
    suspend fun runIn(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** Compose's CompositionLocalAccessorScope.currentValue: the current value of a composition local. */
    @JvmStatic
    fun runWith(scope: LocalScope, key: CompositionLocalKey): Any? = scope.getCurrentValue(key)

    /** SupervisorJob() (the compiled SupervisorJob$default call). */
    @JvmStatic
    fun supervisorJob(): Job = SupervisorJob(null)

    /** DataStore<Preferences>.edit. */
    suspend fun edit(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)

    /** Compose animation's Float.VectorConverter, which R8 merged into this class (the Animatable stand-in needs no
     * converter). */
    @JvmField
    val floatConverter: Any = Any()

    /** Compose's Modifier.padding(PaddingValues), which R8 merged into this class: the padding stand-in. */
    @JvmStatic
    fun wrap(modifier: Any?, paddingValues: ContainerScope): ModifierChain = PaddingModifiers.padding(modifier, paddingValues)
}
