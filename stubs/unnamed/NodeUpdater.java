// Stand-in for androidx.compose.runtime.Updater (set, reconcile) under the name the callers use: applies a setter to the node being built.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    @SuppressWarnings("unchecked")
    public static void set(Object setter, Composer composer, Object value) {
        UiNode node = composer.currentNode();
        if (setter instanceof NodeSetter) {
            node.set(((NodeSetter) setter).what, value);
        } else if (setter instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) setter).invoke(node, value);
        }
    }

    public static void setProperty(Object setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void run(Composer composer, Object setter) {
    }

    /**
     * Does nothing, while Compose's Updater.reconcile runs the block on the node.
     */
    public static void reconcile(Composer composer, Object setter) {
    }
}
