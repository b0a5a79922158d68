// Stand-in for androidx.compose.ui.CombinedModifier / Modifier.Element: the elements of a modifier chain, kept as data.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModifierChain implements FillModifier {
    public final List<Object> elements;

    public ModifierChain(List<Object> elements) {
        this.elements = elements;
    }

    /** One element: a kind and its values. */
    public static ModifierChain element(Object base, String kind, Object... values) {
        Object[] e = new Object[values.length + 1];
        e[0] = kind;
        System.arraycopy(values, 0, e, 1, values.length);
        return join(base, new ModifierChain(Collections.singletonList(e)));
    }

    public static ModifierChain join(Object first, Object second) {
        List<Object> all = new ArrayList<>();
        add(all, first);
        add(all, second);
        return new ModifierChain(all);
    }

    /**
     * Nested chains are flattened and null is dropped, while Compose's CombinedModifier keeps
     * outer and inner as two fields.
     */
    private static void add(List<Object> all, Object m) {
        if (m instanceof ModifierChain) {
            all.addAll(((ModifierChain) m).elements);
        } else if (m != null) {
            all.add(m);
        }
    }
}
