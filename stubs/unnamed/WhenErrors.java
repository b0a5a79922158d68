// Hands on to kotlin.NoWhenBranchMatchedException (what a compiled exhaustive when throws).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenErrors {
    private WhenErrors() {
    }

    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }
}
