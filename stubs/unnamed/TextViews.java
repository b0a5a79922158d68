// Stand-in for androidx.compose.material3.TextKt.Text(String, ...) under the name some callers use: a text node.
package unnamed;

public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, long fontWeightOrSpacing, Object fontFamily,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        // Styling arguments are ignored here; material3 Text applies them.
        Texts.text(composer, text, modifier);
    }
}
