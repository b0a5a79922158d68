// Stand-in for androidx.compose.ui.node.DelegatableNode (a Modifier.Node) under the name the code uses.
package unnamed;

/**
 * Empty here, whereas Compose's DelegatableNode exposes a node property.
 */
public interface TreeNode {
}
