// Stand-in for androidx.collection's ArrayMap key iterator; hands on to the map's own key iterator.
package unnamed;

import java.util.Iterator;

public final class KeyIterator<K> implements Iterator<K> {
    private final Iterator<K> keys;

    public KeyIterator(Iterator<K> keys) {
        this.keys = keys;
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public K next() {
        return this.keys.next();
    }

    @Override
    public void remove() {
        this.keys.remove();
    }
}
