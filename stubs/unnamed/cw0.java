// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons (internal) under its obfuscated name: COROUTINE_SUSPENDED is the real marker.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class cw0 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private cw0() {
    }
}
