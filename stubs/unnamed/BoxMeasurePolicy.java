// Stand-in for androidx.compose.foundation.layout.BoxMeasurePolicy: shown as a FrameLayout.
package unnamed;

/**
 * Keeps only the arguments; Compose's version measures children.
 */
public class BoxMeasurePolicy implements MeasurePolicy {
    public final Object alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
