// Stand-in for androidx.compose.foundation.layout.SizeKt (size, width, height, fillMaxWidth, fillMaxSize, widthIn) under the names the callers use.
package unnamed;

public final class SizeModifiers {
    public static final ModifierChain fillWidth = ModifierChain.element(null, "fillMaxWidth", 1f);
    public static final ModifierChain FILL_WIDTH = fillWidth;

    private SizeModifiers() {
    }

    public static ModifierChain size(Object base, float size) {
        return ModifierChain.element(base, "size", size);
    }

    public static ModifierChain height(Object base, float height) {
        return ModifierChain.element(base, "height", height);
    }

    public static ModifierChain width(Object base, float width) {
        return ModifierChain.element(base, "width", width);
    }

    public static ModifierChain fillSize(Object base, float fraction) {
        return ModifierChain.element(base, "fillMaxSize", fraction);
    }

    public static ModifierChain fillMaxSize(Object base, float fraction) {
        return ModifierChain.element(base, "fillMaxSize", fraction);
    }

    public static ModifierChain widthRange(Object base, float min, float max, int defaults) {
        // defaults is ignored, so an omitted bound arrives as 0 and is kept; Compose's widthIn
        // would use Dp.Unspecified.
        return ModifierChain.element(base, "widthIn", min, max);
    }
}
