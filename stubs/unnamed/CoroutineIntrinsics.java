// Hands on to kotlin.coroutines.intrinsics.IntrinsicsKt and kotlin.Unit: UNIT and INSTANCE are kotlin.Unit.INSTANCE
// (kotlin.Unit is final, so where a caller names CoroutineIntrinsics as a type the caller says kotlin.Unit instead).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineIntrinsics {
    public static final kotlin.Unit UNIT = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private CoroutineIntrinsics() {
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
