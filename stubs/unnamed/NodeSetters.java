// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the setters) under the names some callers use.
package unnamed;

public final class NodeSetters {
    public static final NodeConstructor factory = ComposeNodes.CONSTRUCTOR;
    public static final NodeSetter measurePolicy = ComposeNodes.SET_LAYOUT;
    public static final NodeSetter localMap = ComposeNodes.SET_DENSITY;
    public static final NodeSetter keyHash = ComposeNodes.SET_INT;
    public static final NodeSetter hashApplier = ComposeNodes.INIT;
    public static final NodeSetter modifier = ComposeNodes.SET_MODIFIER;

    private NodeSetters() {
    }
}
