// Hands on to the exceptions compiled Kotlin throws when no branch matches: kotlin.NoWhenBranchMatchedException,
// and java.util.NoSuchElementException for noSuchElement.
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class ExhaustiveHelper {
    private ExhaustiveHelper() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void getUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
