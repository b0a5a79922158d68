/*
 * Serializable route object with one shared INSTANCE. Every instance equals every other and
 * returns the same fixed hash code. Its serializer is created lazily, on the first call to
 * serializer().
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public final class WatchSetupRoute {
    public static final WatchSetupRoute INSTANCE;
    public static final LazyValue serializerLazy;

    static {
        WatchSetupRoute watchSetupRoute = new WatchSetupRoute();
        INSTANCE = watchSetupRoute;
        SerializerSupplier supplier = new SerializerSupplier(28);
        // PUBLICATION mode lets concurrent first calls each run the supplier, but only one result
        // is kept and returned to every caller.
        serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, supplier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class has no fields, so any other WatchSetupRoute is equal to this one.
        if (!(obj instanceof WatchSetupRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1628126583;
    }

    public final KSerializerRef serializer() {
        return (KSerializerRef) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "WatchSetupRoute";
    }
}
