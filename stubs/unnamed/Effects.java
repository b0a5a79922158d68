// Part of the Compose stand-in: LaunchedEffect, DisposableEffect, rememberCoroutineScope and collectAsState on kotlinx.coroutines' main dispatcher.
package unnamed;

import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class Effects {
    private Effects() {
    }

    public static CoroutineScope newScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    /** rememberCoroutineScope(). */
    public static CoroutineScope rememberScope(Composer composer) {
        // Main dispatcher only, and not cancelled here on leaving the composition, unlike the
        // composition-bound scope of Compose's rememberCoroutineScope.
        Object value = composer.rememberedValue();
        if (!(value instanceof CoroutineScope)) {
            value = newScope();
            composer.updateRememberedValue(value);
        }
        return (CoroutineScope) value;
    }

    /** LaunchedEffect(keys, block): the block runs again when a key changes. */
    @SuppressWarnings("unchecked")
    public static void launched(Object block, Composer composer, Object... keys) {
        boolean changed = composer.changed(Arrays.asList(keys));
        Object job = composer.rememberedValue();
        if (changed || job == ComposerEmpty.INSTANCE) {
            if (job instanceof Job) {
                ((Job) job).cancel(null);
            }
            // Launched during composition itself, whereas Compose starts a LaunchedEffect only
            // once the composition is applied.
            Job started = BuildersKt.launch(newScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?>) block);
            composer.updateRememberedValue(started);
        }
    }

    /**
     * DisposableEffect(keys, effect): the effect runs again when a key changes, after the previous one's onDispose; its
     * onDispose also runs when the effect leaves the composition (CompositionRoot).
     */
    @SuppressWarnings("unchecked")
    public static void disposable(Object effect, Composer composer, Object... keys) {
        boolean changed = composer.changed(Arrays.asList(keys));
        Object done = composer.rememberedValue();
        if (changed || done == ComposerEmpty.INSTANCE) {
            if (done instanceof DisposableEffectHandle) {
                ((DisposableEffectHandle) done).onForgotten();
            }
            composer.updateRememberedValue(new DisposableEffectHandle((Function1) effect));
        }
    }

    /** collectAsState(flow): a state fed by the flow on the main dispatcher. */
    @SuppressWarnings("unchecked")
    public static SnapshotMutableState collect(Object flow, Object initial, Composer composer) {
        boolean changed = composer.changedInstance(flow);
        Object value = composer.rememberedValue();
        if (changed || !(value instanceof SnapshotMutableState)) {
            Object start = flow instanceof StateFlow ? ((StateFlow<Object>) flow).getValue() : initial;
            SnapshotMutableState state = new SnapshotMutableState(start);
            CoroutineScope scope = newScope();
            FlowCollector<Object> collector = (item, continuation) -> {
                state.setValue(item);
                return kotlin.Unit.INSTANCE;
            };
            // The earlier collection is not cancelled here when the flow changes, unlike
            // collectAsState, which restarts its producer for the new flow.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> ((Flow<Object>) flow).collect(collector, continuation));
            value = state;
            composer.updateRememberedValue(value);
        }
        return (SnapshotMutableState) value;
    }
}
