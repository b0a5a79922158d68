// Stands for kotlin's error(message): throws IllegalStateException with the message.
package unnamed;

public final class IllegalStateHelper {
    private IllegalStateHelper() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
