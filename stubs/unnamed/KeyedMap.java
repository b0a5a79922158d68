// Stand-in for androidx.collection.ArrayMap as Room's relation loaders use it: an insertion-ordered map with a public
// size field and a key set that exposes its storage.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class KeyedMap<K, V> extends LinkedHashMap<K, V> {
    public int size;

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        this.size = super.size();
        return previous;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        super.putAll(map);
        this.size = super.size();
    }

    @Override
    public V remove(Object key) {
        V previous = super.remove(key);
        this.size = super.size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        this.size = 0;
    }

    @Override
    public Set<K> keySet() {
        return new KeySet<>(this);
    }

    final Set<K> keys() {
        return super.keySet();
    }
}
