// Stand-in for a Compose Modifier.Node that keeps a dirty flag until it is invalidated, under the name the code uses.
package unnamed;

public class DirtyTrackingNode implements TreeNode {
    public boolean dirty;
}
