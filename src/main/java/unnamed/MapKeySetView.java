/*
 * Key-set view over a map whose values are collections, kept in step with the owning
 * MultimapCore's totalSize. Lookups, size, equality and hashing delegate to the map's own keys.
 * Removal also empties the removed key's collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySetView extends BaseSetView {
    public final Map map;
    public final MultimapCore owner;

    public MapKeySetView(MultimapCore owner, Map map) {
        super();
        this.owner = owner;
        // Null check: a null map fails here, before the field is set.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Removes one key at a time through the iterator instead of clearing the map at once, so
        // each removal goes through KeySetIterator.remove.
        Iterator it = iterator();
        while (true) {
            KeySetIterator keyIterator = (KeySetIterator) it;
            if (!keyIterator.hasNext()) {
                return;
            }
            keyIterator.next();
            keyIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.map.entrySet().iterator();
        return new KeySetIterator(this, it);
    }

    @Override
    public final boolean remove(Object obj) {
        // Example: removing a key mapped to three values clears that collection, lowers totalSize
        // by 3 and returns true. A key mapped to an empty collection is still removed from the
        // map, but the method returns false.
        Collection collection = (Collection) this.map.remove(obj);
        int size = 0;
        if (collection != null) {
            size = collection.size();
            collection.clear();
            MultimapCore owner = this.owner;
            owner.totalSize -= size;
        }
        return size > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
