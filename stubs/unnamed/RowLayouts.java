// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under the name some callers use.
package unnamed;

public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowMeasurePolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // Made anew on each call, where Compose remembers the policy or reuses its default one.
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
