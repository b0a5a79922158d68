// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under the names the callers use.
package unnamed;

public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    /**
     * Both methods build a new policy on every call and ignore composer and changed, unlike
     * columnMeasurePolicy, which remembers the policy per arrangement and alignment.
     */
    public static ColumnMeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }

    public static ColumnMeasurePolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
