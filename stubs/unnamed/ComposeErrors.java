// Stand-in for Compose runtime's error helper under the name the code uses: fail throws IllegalStateException.
package unnamed;

public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
