// Part of the Compose stand-in: runs a composable content slot (a ComposableLambda or any FunctionN taking the composer and change flags).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Slots {
    private Slots() {
    }

    /** content() with no receiver, or content(receiver) when the slot takes one. */
    @SuppressWarnings("unchecked")
    public static void invoke(Object content, Composer composer, Object receiver) {
        if (content instanceof ComposableLambda) {
            ((ComposableLambda) content).invokeSlot(receiver, composer, 6);
        } else if (content instanceof Function3) {
            ((Function3<Object, Object, Object, Object>) content).invoke(receiver, composer, 6);
        } else if (content instanceof Function2) {
            ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        }
    }
}
