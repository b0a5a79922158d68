/*
 * Resumption state for UpdateFcmWorker.doWork: invokeSuspend stores the result, sets the sign bit
 * of label while keeping its other bits, and calls doWork again with this object.
 */
package unnamed;

import com.ua.selvirex.antitheft.workers.UpdateFcmWorker;

public final class UpdateFcmWorkerContinuation extends SuspendContinuation {
    public int label;
    public Object result;
    public final UpdateFcmWorker worker;

    public UpdateFcmWorkerContinuation(UpdateFcmWorker updateFcmWorker, SuspendContinuation continuation) {
        super(continuation);
        this.worker = updateFcmWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
