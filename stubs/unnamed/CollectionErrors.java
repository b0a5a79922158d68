// Hands on to java.util.NoSuchElementException, as kotlin.collections.CollectionsKt.first { } throws it.
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
