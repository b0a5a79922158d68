// Stand-in for androidx.compose.foundation.text.selection.TextPreparedSelectionState: the column the caret keeps
// across vertical moves (cleared when text is typed).
package unnamed;

public final class ComposingState {
    public Object composing;
}
