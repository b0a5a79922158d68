// Stand-in for androidx.compose.foundation.text.selection.TextFieldPreparedSelection: the text and selection a
// key command works on, and their result (resultText, resultSelection).
package unnamed;

public final class EditingContext {
    public final EditorValue value;
    /**
     * Never read by this class: its offsets are raw text offsets, whereas Compose maps them
     * through the offset mapping.
     */
    public final Object offsetMapping;
    public final Object layoutInput;
    public final ComposingState state;
    public String resultText;
    public long resultSelection;

    public EditingContext(EditorValue value, Object offsetMapping, Object layoutInput, ComposingState state) {
        this.value = value;
        this.offsetMapping = offsetMapping;
        this.layoutInput = layoutInput;
        this.state = state;
        this.resultText = value.text;
        this.resultSelection = value.selection;
    }

    public int start() {
        return TextRangeUtils.start(resultSelection);
    }

    public int end() {
        return TextRangeUtils.end(resultSelection);
    }

    public void select(int start, int end) {
        int length = resultText.length();
        resultSelection = TextRangeUtils.pack(Math.max(0, Math.min(start, length)), Math.max(0, Math.min(end, length)));
    }

    public void moveTo(int offset) {
        select(offset, offset);
    }

    /** Replaces from..to with text and puts the caret after it. */
    public void replace(int from, int to, String text) {
        int min = Math.max(0, Math.min(from, to));
        int max = Math.min(resultText.length(), Math.max(from, to));
        resultText = resultText.substring(0, min) + text + resultText.substring(max);
        moveTo(min + text.length());
    }
}
