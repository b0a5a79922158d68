// Stand-in for androidx.collection's ArrayMap key set: the keys of a KeyedMap, with the map's storage as a field.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class KeySet<K> extends AbstractSet<K> {
    public final KeyStorage storage;
    private final KeyedMap<K, ?> map;

    public KeySet(KeyedMap<K, ?> map) {
        this.map = map;
        this.storage = new KeyStorage(map.size());
    }

    @Override
    public Iterator<K> iterator() {
        return new KeyIterator<>(this.map.keys().iterator());
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
