// Stand-in for androidx.compose.material3.DividerKt.HorizontalDivider: a thin line node, its thickness and colour kept as data.
package unnamed;

public final class Dividers {
    private Dividers() {
    }

    public static void horizontal(Object modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        // Flagged defaults never replace thickness or colour here, unlike Compose's
        // DividerDefaults.
        Texts.spacer(composer, ModifierChain.element(modifier, "divider", thickness, color));
    }
}
