// Stand-in for androidx.compose.ui.unit.Dp.equals(a, b) under the name ComposeScreenRenderer uses (Float.compare, so NaN, the unspecified Dp, equals itself).
package unnamed;

public final class DpMath {
    private DpMath() {
    }

    public static boolean dpEquals(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
