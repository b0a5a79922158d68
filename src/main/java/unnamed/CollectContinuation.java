/*
 * Continuation frame for a suspending collect that keeps the collector, the shared flow source and
 * the last resumed value; on resume it stores the result and calls AsyncBuilders.collect again
 * with itself.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public FlowCollector flowCollector;
    public SharedFlowSource sharedFlow;
    public Object result;

    public CollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, so collect can tell it apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AsyncBuilders.collect(null, this);
    }
}
