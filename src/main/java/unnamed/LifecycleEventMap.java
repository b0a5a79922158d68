/*
 * Static table that assigns case numbers 1, 2 and 3 to ON_START, ON_STOP and ON_DESTROY; every
 * other event keeps 0, which matches no case.
 */
package unnamed;

public abstract class LifecycleEventMap {
    // Maps LifecycleEvent ordinals to switch case numbers.
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] map = new int[LifecycleEvent.values().length];
        // Each entry has its own try, so an event constant that no longer exists leaves its slot
        // at 0 instead of failing class initialization.
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = map;
    }
}
