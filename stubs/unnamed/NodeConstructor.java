// Stand-in for the ComposeUiNode.Constructor factory (Function0 giving a LayoutNode) as the callers name its type.
package unnamed;

public class NodeConstructor {
}
