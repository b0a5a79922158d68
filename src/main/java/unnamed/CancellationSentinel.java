/*
 * Carries an optional cancellation cause. Two shared instances with a null cause are created at
 * class load, unless DebugFlags.stackTraceRecovery is set, in which case both static fields stay
 * null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationSentinel {
    public final Throwable cause;

    public static CancellationSentinel stacklessCancelledFirst;
    public static CancellationSentinel stacklessCancelledSecond;

    static {
        if (DebugFlags.stackTraceRecovery) {
            stacklessCancelledFirst = null;
            stacklessCancelledSecond = null;
        } else {
            stacklessCancelledFirst = new CancellationSentinel(null);
            stacklessCancelledSecond = new CancellationSentinel(null);
        }
    }

    public CancellationSentinel(CancellationException cause) {
        this.cause = cause;
    }
}
