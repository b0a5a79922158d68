// Stand-in for androidx.compose.ui.text.input.TextFieldValue under the name some callers use: the text (its raw
// string) and the selection packed as TextRange packs it; the composition range is not kept.
package unnamed;

public final class TextValue {
    public final Text text;
    public final long selection;

    public TextValue(Text text, long selection, Object composition) {
        this.text = text;
        // Kept as given; Compose's TextFieldValue clamps the selection to the text length.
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

        /** AnnotatedString equality, on the text (the stand-in keeps no spans). */
        @Override
        public boolean equals(Object other) {
            return other instanceof Text && raw.equals(((Text) other).raw);
        }

        @Override
        public int hashCode() {
            return raw.hashCode();
        }
    }
}
