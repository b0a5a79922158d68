// Hands on to kotlinx.coroutines.BuildersKt.launch (launch); a five-argument launch is the compiled launch$default call (mask bit 1: default context, bit 2: default start).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineUtilsKt {
    private CoroutineUtilsKt() {
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch$default(scope, context, start, block, mask);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch$default(scope, context, start, block, mask);
    }

    /** Compose's currentValueOf(node, local) as currentValueOf: the local's default value (a modifier node is not
     * attached to a composition in this stand-in). */
    public static Object currentValueOf(Object node, CompositionLocalKey local) {
        // A value given by CompositionLocalProvider above the node is never returned here, unlike
        // Compose, which reads the nearest provided one.
        return local.defaultValue(null);
    }
}
