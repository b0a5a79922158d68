/*
 * Holds resume state for a suspending call on SuspendOwner and re-enters that call when resumed.
 */
package unnamed;

public final class OwnerCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public OwnerCallContinuation(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label lets the re-entered call recognize this continuation as
        // resuming.
        this.label |= 0x80000000;
        return this.owner.call(null, this);
    }
}
