// Stand-in for androidx.compose.runtime.Updater (set, reconcile) under the name some callers use (see NodeUpdater).
package unnamed;

public final class Composables {
    private Composables() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void emit(Composer composer, Object setter) {
    }
}
