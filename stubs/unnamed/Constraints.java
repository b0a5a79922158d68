// Stand-in for androidx.compose.ui.unit.Constraints (boxed), see MeasureScope.
package unnamed;

public final class Constraints {
    public final long packed;

    public Constraints(long packed) {
        this.packed = packed;
    }
}
