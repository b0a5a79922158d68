// Stand-in for the precondition thrower of Compose's InlineClassHelper (requirePrecondition's failure) under the name
// some callers use.
package unnamed;

public final class LayoutChecks {
    private LayoutChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
