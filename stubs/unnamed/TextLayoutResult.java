// Stand-in for androidx.compose.ui.text.TextLayoutResult: this plain renderer lays out no text, so the result is kept
// as data, each offset's cursor rectangle; getCursorRect gives an empty rectangle past the end.
package unnamed;

import java.util.List;

public final class TextLayoutResult {
    private final List<FloatRect> cursorRects;

    public TextLayoutResult(List<FloatRect> cursorRects) {
        this.cursorRects = cursorRects;
    }

    public FloatRect getCursorRect(int offset) {
        // An out-of-range offset gives ZERO here; Compose throws instead.
        return offset >= 0 && offset < cursorRects.size() ? cursorRects.get(offset) : FloatRect.ZERO;
    }
}
