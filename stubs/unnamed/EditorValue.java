// Stand-in for androidx.compose.ui.text.input.TextFieldValue: the text and its selection (a TextRangeUtils range).
package unnamed;

public final class EditorValue {
    public final String text;
    public final long selection;

    public EditorValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /** copy(text, selection, composition): bit 1 keeps the text, bit 2 the selection; the composition is not kept here. */
    public static EditorValue copy$default(EditorValue value, String text, long selection, int mask) {
        return new EditorValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
