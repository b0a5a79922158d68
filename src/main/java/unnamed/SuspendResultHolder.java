/*
 * Records the outcome passed to resumeWith in result and clears delegate on every resume. Reports
 * an empty coroutine context.
 */
package unnamed;

public final class SuspendResultHolder implements Resumable {
    public Resumable delegate;
    public Object result;
    public SuspendOwner owner;

    @Override
    public final ExecutionContext getContext() {
        return EmptyCoroutineContextHolder.INSTANCE;
    }

    @Override
    public final void resumeWith(Object outcome) {
        this.delegate = null;
        this.result = outcome;
    }
}
