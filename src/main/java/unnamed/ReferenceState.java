/*
 * Holds a fixed enabled flag, an atomic reference that starts empty, and a float level holder
 * starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceState {
    public final boolean enabled;
    public final AtomicReference reference;
    public final FloatStateHolder level = new FloatStateHolder(0.0f);

    public ReferenceState(boolean enabled) {
        this.enabled = enabled;
        this.reference = new AtomicReference<>(null);
    }
}
