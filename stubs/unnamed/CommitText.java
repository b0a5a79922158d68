// Stand-in for androidx.compose.ui.text.input.CommitTextCommand (the callers pass the cursor position first):
// replaces the selection with text and puts the caret after it.
package unnamed;

public final class CommitText {
    public final int newCursorPosition;
    public final String text;

    public CommitText(int newCursorPosition, String text) {
        this.newCursorPosition = newCursorPosition;
        this.text = text;
    }
}
