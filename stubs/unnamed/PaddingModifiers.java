// Stand-in for androidx.compose.foundation.layout.PaddingKt (padding) under the names the callers use.
package unnamed;

public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static ModifierChain padding(Object base, float all) {
        return ModifierChain.element(base, "padding", all);
    }

    public static ModifierChain padding(Object base, float horizontal, float vertical) {
        return ModifierChain.element(base, "padding", horizontal, vertical);
    }

    /** padding(start, top, end, bottom) with the defaults mask. */
    public static ModifierChain paddingPartial(Object base, float start, float top, float end, float bottom, int defaults) {
        // Ignores the defaults mask: masked arguments keep their passed values instead of becoming
        // 0.dp.
        return ModifierChain.element(base, "padding", start, top, end, bottom);
    }

    /** Modifier.padding(paddingValues). */
    public static ModifierChain padding(Object base, ContainerScope values) {
        return ModifierChain.element(base, "padding", values);
    }
}
