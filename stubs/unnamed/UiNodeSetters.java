// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the setters) under the names some callers use.
package unnamed;

public final class UiNodeSetters {
    public static final NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
    public static final NodeSetter setMeasurePolicy = ComposeNodes.SET_LAYOUT;
    public static final NodeSetter setLocals = ComposeNodes.SET_DENSITY;
    public static final NodeSetter setCompositeKeyHash = ComposeNodes.SET_INT;
    public static final NodeSetter applyCompositeKey = ComposeNodes.INIT;
    public static final NodeSetter setModifier = ComposeNodes.SET_MODIFIER;

    private UiNodeSetters() {
    }
}
