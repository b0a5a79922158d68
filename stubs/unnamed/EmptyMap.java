// Hands on to kotlin.collections.EmptyMap (private in the stdlib): INSTANCE is MapsKt.emptyMap(), that same map.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
