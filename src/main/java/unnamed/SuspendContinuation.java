/*
 * Continuation for SuspendingSource.runSuspend. On resume it stores the result, sets the sign bit
 * of label, and re-enters runSuspend with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
  public Object result;
  public final SuspendingSource owner;
  public PendingState state;
  public int label;

  public SuspendContinuation(SuspendingSource source, ContinuationImpl completion) {
    super(completion);
    this.owner = source;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return SuspendingSource.runSuspend(this.owner, this);
  }
}
