// Hands on to kotlin.collections.CollectionsKt (listOf, arrayListOf); surface forwards to the Surface stand-in (Surfaces).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void surface(long color, Object shape, Object content, Composer composer, int changed) {
        Surfaces.surface(color, shape, content, composer, changed);
    }
}
