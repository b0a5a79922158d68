// Stand-in for Compose foundation's TextLayoutResultProxy under its obfuscated name lp5: its TextLayoutResult (a),
// kept as data: each offset's cursor rectangle; c(offset) is getCursorRect (an empty rectangle past the end).
package unnamed;

import java.util.List;

public final class lp5 {
    public final Layout a;

    public lp5(List<th4> cursorRects) {
        this.a = new Layout(cursorRects);
    }

    public static final class Layout {
        private final List<th4> cursorRects;

        Layout(List<th4> cursorRects) {
            this.cursorRects = cursorRects;
        }

        public th4 c(int offset) {
            return offset >= 0 && offset < cursorRects.size() ? cursorRects.get(offset) : new th4(0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
