// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the setters) under the names some callers use.
package unnamed;

public final class ComposeNodes {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();
    public static final NodeSetter SET_LAYOUT = new NodeSetter("measurePolicy");
    public static final NodeSetter SET_DENSITY = new NodeSetter("locals");
    public static final NodeSetter SET_INT = new NodeSetter("keyHash");
    public static final NodeSetter SET_MODIFIER = new NodeSetter("modifier");
    public static final NodeSetter INIT = new NodeSetter("applyKeyHash");

    private ComposeNodes() {
    }
}
