// Stand-in for androidx.compose.material3.TextKt.Text and Modifier.background under the name some callers use.
package unnamed;

public final class TextComponents {
    private TextComponents() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object fontFamily,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        // Uses only text and modifier; Material3's Text also applies colour, font, lines and
        // style.
        Texts.text(composer, text, modifier);
    }

    /** A text with a modifier only. */
    public static void text(String text, Object modifier, Composer composer, int changed) {
        Texts.text(composer, text, modifier);
    }

    public static ModifierChain background(Object base, long color, Object shape) {
        return ModifierChain.element(base, "background", color, shape);
    }
}
