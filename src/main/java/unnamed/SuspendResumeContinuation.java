/*
 * Records the value it is resumed with, flags its label, and passes itself back to its state
 * machine's resume.
 */
package unnamed;

import java.io.IOException;

public final class SuspendResumeContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final StateMachine stateMachine;

    public SuspendResumeContinuation(StateMachine stateMachine, ContinuationBase continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    /**
     * Any IOException thrown by resume propagates to the caller of invokeSuspend.
     */
    @Override
    public final Object invokeSuspend(Object outcome) throws IOException {
        this.result = outcome;
        // high bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.resume(this);
    }
}
