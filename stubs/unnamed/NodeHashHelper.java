// Stand-in for the inlined Updater step that writes a node's composite key hash (set(keyHash) if inserting or changed).
package unnamed;

public final class NodeHashHelper {
    private NodeHashHelper() {
    }

    public static void applyKeyHash(int keyHash, Composer composer, Object setter, Composer same, Object apply) {
        // Sets the hash on every call, while Compose's Updater sets it only when inserting or when
        // it changed.
        NodeUpdater.set(setter, composer, keyHash);
    }
}
