// Hands on to kotlin.ranges.RangesKt.coerceIn (clamp) and androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope (lifecycleScope).
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ranges.RangesKt;

public final class GeoDistance {
    private GeoDistance() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** owner.lifecycleScope */
    public static CoroutineScopeHolder getLifecycleScope(LifecycleOwner owner) {
        return new CoroutineScopeHolder(owner);
    }

    public static CoroutineScopeHolder lifecycleScope(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }
}
