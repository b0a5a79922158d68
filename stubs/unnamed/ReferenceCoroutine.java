// Stand-in for the blink coroutine of Compose foundation's text cursor (CursorAnimationState.snapToVisibleAndAnimate's
// body) under the name some callers use: the previous blink job is cancelled; the cursor's alpha is not animated.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class ReferenceCoroutine implements Function2<Object, Object, Object> {
    private final Job previous;

    public ReferenceCoroutine(Job previous, Object state, Continuation completion, int kind) {
        // The state, completion and kind arguments are dropped.
        this.previous = previous;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (previous != null) {
            previous.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
