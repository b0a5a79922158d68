// Stand-in for androidx.compose.ui.unit.ConstraintsKt.offset(constraints, horizontal, vertical) under the name some callers use.
package unnamed;

public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /**
     * The constraints come back unchanged here, unlike Constraints.offset, which shrinks them by
     * the horizontal and vertical offsets.
     */
    public static long create(int horizontal, int vertical, long constraints) {
        return constraints;
    }
}
