/*
 * Holds resume state, including a saved ActionFunction, for AlarmSyncViewModel.loadAndApply and
 * re-enters that method when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerStateCallContinuation extends ContinuationImpl {
    public ActionFunction state;
    public Object result;
    public int label;
    public final AlarmSyncViewModel owner;

    public OwnerStateCallContinuation(AlarmSyncViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks this continuation as resuming, so loadAndApply can tell a
        // resumption from a first call.
        this.label |= 0x80000000;
        return AlarmSyncViewModel.loadAndApply(this.owner, null, this);
    }
}
