// Stand-in for a Compose Dp constant (ValueSupplier cases 26 and 27; taken as material3's minimum interactive size,
// 48 dp, a guess) under the name the code uses.
package unnamed;

public final class DimensionDefaults {
    public static final float SIZE = 48.0f;

    private DimensionDefaults() {
    }
}
