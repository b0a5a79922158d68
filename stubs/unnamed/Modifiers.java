// Stand-in for androidx.compose.foundation.layout's size/width modifiers the click element (clickable) and a Modifier.Node's invalidate under the names the callers use.
package unnamed;

import java.util.List;

public final class Modifiers {
    public static final ModifierChain DEFAULT = ModifierChain.element(null, "fillMaxWidth", 1f);
    public static final ModifierChain standard = EmptyModifier.INSTANCE;

    private Modifiers() {
    }

    public static ModifierChain size(Object base, float size) {
        return ModifierChain.element(base, "size", size);
    }

    public static ModifierChain width(Object base, float width) {
        return ModifierChain.element(base, "width", width);
    }

    public static ModifierChain clickable(Object base, Object onClick) {
        return ModifierChain.element(base, "clickable", onClick);
    }

    /** A Modifier.Node asks to be drawn again: the stand-in composes every live composition again. */
    public static void invalidate(Object node) {
        CompositionRoot.invalidateAll();
    }

    /** The onClick of the last click element in a chain, or null. */
    static Object clickOf(Object modifier) {
        Object found = null;
        if (modifier instanceof ModifierChain) {
            List<Object> elements = ((ModifierChain) modifier).elements;
            for (Object e : elements) {
                if (e instanceof Object[] && ((Object[]) e).length > 1 && "clickable".equals(((Object[]) e)[0])) {
                    found = ((Object[]) e)[1];
                }
            }
        }
        return found;
    }
}
