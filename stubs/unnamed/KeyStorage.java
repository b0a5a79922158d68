// Stand-in for androidx.collection's ArrayMap storage as its key set shows it: the number of keys.
package unnamed;

public final class KeyStorage {
    public final int count;

    public KeyStorage(int count) {
        this.count = count;
    }

    public boolean isEmpty() {
        return this.count == 0;
    }
}
