// Stands for kotlin.LazyKt.lazy(mode, initializer) (create).
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(mode, initializer);
    }
}
