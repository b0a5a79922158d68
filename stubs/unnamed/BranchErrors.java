// Hands on to kotlin.NoWhenBranchMatchedException (what a compiled exhaustive when throws).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
