/*
 * A continuation for WriteLoop_jvmKt.copyTo. Each resume stores the result, sets the sign bit of
 * label, and re-enters copyTo with this continuation.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamWriteContinuation extends ContinuationImpl {

    public InputChannel channel;

    public OutputStream output;

    public long length;

    public long offset;

    public Object result;

    public int label;

    public StreamWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object sourceValue) throws IOException {
        this.result = sourceValue;
        // The sign bit is added without clearing the lower bits of label.
        this.label = this.label | Integer.MIN_VALUE;

        return WriteLoop_jvmKt.copyTo(
                null,
                null,
                0L,
                this
        );
    }
}
