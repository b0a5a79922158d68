/*
 * Continuation object for AlarmSyncViewModel.runSyncLoop: invokeSuspend stores the resumed value
 * in result, sets the sign bit of label, and calls runSyncLoop again with this same object and its
 * owner.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedContinuation extends ContinuationImpl {
    public int index;
    public int count;
    public int position;
    public int label;
    public Object result;
    public final AlarmSyncViewModel owner;

    public IndexedContinuation(AlarmSyncViewModel alarmSyncViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = alarmSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AlarmSyncViewModel.runSyncLoop(this.owner, this);
    }
}
