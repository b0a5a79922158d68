// Stand-in for Compose foundation's TextLayoutResultProxy: its TextLayoutResult, kept as data (each offset's cursor
// rectangle).
package unnamed;

import java.util.List;

public final class TextLayoutResultProxy {
    public final TextLayoutResult value;

    public TextLayoutResultProxy(List<FloatRect> cursorRects) {
        this.value = new TextLayoutResult(cursorRects);
    }
}
