// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy: shown as a horizontal LinearLayout.
package unnamed;

public class RowMeasurePolicy implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    public RowMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
