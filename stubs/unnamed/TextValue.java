// Stand-in for androidx.compose.ui.text.input.TextFieldValue under the name some callers use: the text (its raw
// string) and the selection packed as TextRange packs it; the composition range is not kept.
package unnamed;

public final class TextValue {
    public final Text text;
    public final long selection;

    public TextValue(Text text, long selection, Object composition) {
        this.text = text;
        this.selection = selection;
    }

    /** androidx.compose.ui.text.AnnotatedString as far as the callers read it. */
    public static final class Text {
        public final String raw;

        public Text(String raw) {
            this.raw = raw;
        }

        public int length() {
            return raw.length();
        }
    }
}
