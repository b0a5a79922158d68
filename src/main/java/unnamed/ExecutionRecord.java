/*
 * Pairs a runnable with the executor to run it on, chained through the mutable next field; EMPTY
 * holds null for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionRecord {
    public static final ExecutionRecord EMPTY = new ExecutionRecord();
    public final Executor executor;
    public final Runnable runnable;
    public ExecutionRecord next;

    public ExecutionRecord(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

    public ExecutionRecord() {
        this.runnable = null;
        this.executor = null;
    }
}
