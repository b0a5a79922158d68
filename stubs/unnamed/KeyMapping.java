// Stand-in for androidx.compose.foundation.text.KeyMapping: the default mapping and its fallback (the common
// mapping); the tables themselves are inlined where they are read.
package unnamed;

public final class KeyMapping {
    public static final KeyMapping DEFAULT = new KeyMapping(new KeyMapping(null));

    public final KeyMapping fallback;

    public KeyMapping(KeyMapping fallback) {
        this.fallback = fallback;
    }
}
