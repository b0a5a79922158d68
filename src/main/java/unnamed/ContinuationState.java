/*
 * Continuation frame for a call into ContextUtils.runSuspending: resuming it stores the result,
 * sets label's sign bit and re-enters that function with this same frame.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {
    public RoomDatabase owner;
    public ActionFunction context;
    public boolean started;
    public boolean done;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ContextUtils.runSuspending(this, null, false, false, null);
    }

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }
}
