// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy: shown as a vertical LinearLayout.
package unnamed;

/**
 * This class only holds its two arguments and measures nothing, unlike the library policy, which
 * measures and places the children.
 */
public class ColumnMeasurePolicy implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    public ColumnMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
