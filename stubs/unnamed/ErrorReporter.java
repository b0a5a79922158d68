// Hands on to the exceptions of Kotlin's require/check: IllegalArgumentException and IllegalStateException (logWarning is
// the IllegalStateException a compiled suspend lambda throws when resumed before it was invoked).
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void logWarning(String message) {
        throw new IllegalStateException(message);
    }
}
