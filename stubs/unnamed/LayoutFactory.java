// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under the name some callers use.
package unnamed;

public final class LayoutFactory {
    private LayoutFactory() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
