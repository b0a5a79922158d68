// Stand-in for androidx.compose.foundation.lazy.LazyListScope: the items a lazy list's
// body declares, kept in order as data (key, content, index), to be shown as a plain vertical list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyListScope {
    public final List<Object[]> items = new ArrayList<>();

    /** item(key, contentType, content) as compiled with defaults: one item; its content takes the item scope. */
    public static void item(LazyListScope scope, Object key, ComposableLambda content, int mask) {
        scope.items.add(new Object[] {key, content, null});
    }

    /** items(count, key, contentType, itemContent): count items; each content takes the item scope and its index. */
    public void items(int count, Function1 key, Function1 contentType, ComposableLambda itemContent) {
        // contentType is ignored here, while Compose uses it to reuse compositions between items
        // of the same type.
        for (int i = 0; i < count; i++) {
            items.add(new Object[] {key != null ? key.invoke(i) : null, itemContent, i});
        }
    }
}
