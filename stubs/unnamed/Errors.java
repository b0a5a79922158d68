// Hands on to the exceptions compiled Kotlin throws: kotlin.NoWhenBranchMatchedException, and java.util.NoSuchElementException (noSuchElement).
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
