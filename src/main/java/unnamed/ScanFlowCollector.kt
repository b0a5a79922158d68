/*
 * One FlowCollector type serves several unrelated collection jobs, chosen by kind inside emit. The
 * untyped slots first, second and third are cast differently in each branch, so whatever builds an
 * instance must place values in the order that branch expects. Kinds 2, 5 and 7 are filled by the
 * secondary constructors, and 7 or any unknown kind goes to the fallback that emits within another
 * context. Several branches mutate holders that callers keep between emissions: a Ref, a list or a
 * MutableValue. Branches 2, 5 and 6 read one event, preference set or scan state per emission and
 * hand a result onward.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ua.selvirex.antitheft.screens.MainActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScanFlowCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kind 7: first is the context, second its thread context elements, third a lambda emitting
     * into downstream, all used by the else branch.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, ThreadContexts.threadContextElements(context), emitInto(downstream), 7)

    /**
     * Kind 2: the arguments are reordered so first is the scan job, second the scope and third the
     * manager.
     */
    constructor(scanJob: Job, manager: BluetoothSearchManager, scope: CoroutineScope) :
        this(scanJob, scope, manager, 2)

    /**
     * Kind 5: first is the router, second the o5 host, third the analytics.
     */
    constructor(navController: Router, activity: MainActivity, host: o5, analytics: Analytics) :
        this(navController, host, analytics, 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancel the previous drag before starting a new one
                val previousJob = first as Ref.ObjectRef<Job?>
                val job = previousJob.element
                if (job != null) {
                    job.cancel(AnchoredDragFinishedSignal())
                    // join waits for the cancelled job to complete, so the old block has finished
                    // before the new one is launched.
                    job.join()
                }
                val scope = second as CoroutineScope
                val block = third as suspend (Any?) -> Unit
                // UNDISPATCHED runs block on the current thread up to its first suspension before
                // emit returns.
                previousJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { block(value) }
            }
            1 -> {
                // When enabled, the stored value is the two-argument predicate held in third
                // applied to source.a.z() and source.d.value.
                val enabled = value as Boolean
                val source = second as bv5
                (first as MutableValue).value =
                    if (enabled) {
                        ((third as ReadableValue).value as (Any?, Any?) -> Boolean)(source.a.z(), source.d.value)
                    } else {
                        false
                    }
            }
            2 -> {
                val event = value as ScanState
                val manager = third as BluetoothSearchManager

                // Only ScanCompleted is acted on; other scan states are ignored.
                if (event is ScanCompleted) {
                    (first as Job).cancel()

                    val pairedDevices = manager.pairedDevices()
                    val pairedAddresses = pairedDevices.mapTo(HashSet()) { it.address }

                    // Example: found addresses A, A, B, C with B paired leave A and C; A is named
                    // if it or its advertisement has a local name, otherwise unnamed.
                    val (namedDevices, unnamedDevices) = manager.foundDevices.values.asSequence()
                        .distinctBy { it.address }
                        .filter { it.address !in pairedAddresses }
                        .partition { it.name != null || it.advertisement.localName != null }

                    // Named devices may still have a null name, and sortedBy places those first.
                    val sortedNamed = namedDevices.sortedBy { it.name }
                    val sortedUnnamed = unnamedDevices.sortedBy { it.address }

                    val error = event.error
                    if (error != null) {
                        EventLogger.log(LogMessage("Scan error: " + error))
                    } else {
                        EventLogger.log(LogMessage("Scan finished"))
                    }

                    // The result is published before the scope is cancelled.
                    manager.searchResult.value = SearchResult(event, pairedDevices, sortedNamed, sortedUnnamed)

                    (second as CoroutineScope).cancel()
                }
            }
            3 -> {
                // The list holds the interactions still in effect, in arrival order; each end
                // event removes the start event it refers to.
                val interactions = first as ArrayList<Interaction>
                val interaction = value as Interaction
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressEvent -> interactions.add(interaction)
                    is PressReleased -> interactions.remove(interaction.press)
                    is PressCancelled -> interactions.remove(interaction.press)
                }
                // The latest remaining interaction, or null when none remain, is the animation
                // target; every emission launches a new animation.
                val latest = interactions.lastOrNull()
                (second as CoroutineScope).launch { animateToInteraction(third as FabElevationAnimatable, latest) }
            }
            4 -> {
                // Drops values while the predicate holds, then passes everything on
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                // Example: with predicate x < 3, values 1, 2, 5, 1 emit 5 and 1, because matched
                // stays true after the first failure.
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            5 -> {
                val navController = first as Router
                when (val event = value as MainScreenEvent) {
                    is OpenScreenEvent -> {
                        // Screen events pass only when a destination exists and it is neither the
                        // splash nor the onboarding route.
                        val destination = navController.currentDestination
                        if (destination != null && !destination.hasRoute<SplashRoute>()) {
                            val current = navController.currentDestination
                            if (current != null && !current.hasRoute<OnboardingRoute>()) {
                                MainActivity.sendScreenState(navController, second as o5, event.screen)
                            }
                        }
                    }
                    is AppReviewEvent -> (third as Analytics).logEvent("StartAppReview")
                }
            }
            6 -> {
                val deviceKey = second as String?
                val preferences = value as Preferences
                var location: DisconnectionLocation? = null
                // A null or empty key skips the lookup, and a missing entry also leaves null, so
                // downstream still receives null; key "k" reads "k_disconnection_location".
                if (!deviceKey.isNullOrEmpty()) {
                    val saved = preferences[stringPreferencesKey(deviceKey + "_disconnection_location")]
                    if (saved != null) {
                        location = (third as UserRepository).json.decodeFromString(DisconnectionLocation.serializer(), saved)
                    }
                }
                (first as FlowCollector<Any?>).emit(location)
            }
            else -> {
                FlowContexts.withContextUndispatched(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
            }
        }
    }

    private companion object {
        /**
         * Wraps downstream so the fallback branch can call it as a plain suspend lambda.
         */
        fun emitInto(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { value -> downstream.emit(value) }
    }
}
