// Stand-in for androidx.compose.ui.node.ComposeUiNode: only its Companion, which the callers touch before taking the node setters.
package unnamed;

public final class ComposeUiNode {
    public static final ComposeUiNode Companion = new ComposeUiNode();

    private ComposeUiNode() {
    }
}
