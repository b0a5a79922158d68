// Hands on to kotlinx.coroutines.BuildersKt.launch: launch is the compiled launch$default call (as in CoroutineUtilsKt).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BuildersKt {
    private BuildersKt() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return CoroutineUtilsKt.launch$default(scope, context, start, block, mask);
    }
}
