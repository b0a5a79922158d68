// Stand-in for androidx.compose.foundation.layout.SpacerKt.Spacer under the name some callers use.
package unnamed;

public final class LayoutPrimitives {
    private LayoutPrimitives() {
    }

    public static void spacer(Composer composer, Object modifier) {
        Texts.spacer(composer, modifier);
    }
}
