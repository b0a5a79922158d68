// Stand-in for the ComposeUiNode setters (SetMeasurePolicy, SetModifier, SetCompositeKeyHash, ...): each names what it sets on the node.
package unnamed;

public class NodeSetter {
    public final String what;

    public NodeSetter(String what) {
        this.what = what;
    }
}
