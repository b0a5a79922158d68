/*
 * Holds state for the suspending UpdateOperations.update call. The fields keep values across
 * suspension points. invokeSuspend stores the resumed result, sets the sign bit of flags and calls
 * update again with null and zero arguments, so update has to read its inputs from this object.
 */
package unnamed;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public LogListener source;
    public DrawableQueue target;
    public long startTime;
    public LogCallback listener;
    public long endTime;

    public UpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        return UpdateOperations.update(null, null, null, null, 0L, this);
    }
}
