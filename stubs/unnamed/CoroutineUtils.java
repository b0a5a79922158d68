// Hands on to kotlin.ResultKt.throwOnFailure and kotlinx.coroutines.BuildersKt.launch (the launch$default call, as in CoroutineUtilsKt);
// collectValue is runBlocking(context) { flow.first() }.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return CoroutineUtilsKt.launch$default(scope, context, start, block, mask);
    }

    public static Object collectValue(Flow flow, CoroutineContext context) throws InterruptedException {
        return BuildersKt.runBlocking(context, (scope, continuation) -> FlowKt.first(flow, continuation));
    }
}
