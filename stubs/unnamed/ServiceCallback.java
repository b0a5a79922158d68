// Stand-in for the R8-merged lambda the alarm service hands to its saved-state registry as the on-attach step (kind 15: attach the Recreator); savedstate 1.1.0's real controller attaches its Recreator in performRestore, so the step has nothing left to do.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceCallback implements Function0<Unit> {
    public final Object owner;
    public final int kind;

    public ServiceCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
