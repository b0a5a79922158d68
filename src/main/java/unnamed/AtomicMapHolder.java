package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicMapHolder {
    private volatile Object current = EmptyMap.INSTANCE;

    static {
        // Checks the "current" field for atomic access; the updater itself is not kept.
        AtomicReferenceFieldUpdater.newUpdater(AtomicMapHolder.class, Object.class, "current");
    }

    public final Object lookup(Key key) {
        key.getClass();
        return ((Map) current).get(key);
    }
}
