// Stand-in for androidx.compose.foundation.layout.BoxKt (Box(modifier) and its measure policy) under the name some callers use.
package unnamed;

public final class Boxes {
    private Boxes() {
    }

    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) without content. */
    public static void box(Object modifier, Composer composer, int changed) {
        UiNode box = new UiNode(UiNode.BOX);
        box.modifier = modifier;
        composer.emit(box);
    }
}
