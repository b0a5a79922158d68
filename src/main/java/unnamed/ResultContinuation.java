/*
 * Continuation for ResultReader.readResult: invokeSuspend keeps the resumed value, sets the sign
 * bit of label, and calls readResult again with this object; that call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultReader owner;

    public ResultContinuation(ResultReader resultReader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resultReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readResult(this);
    }
}
