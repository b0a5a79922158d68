// Stand-in for a Compose foundation layout-modifier node that places its content along one orientation (the node ComposeScreenRenderer's layout body reads); kept as data.
package unnamed;

public final class AlignmentLineNode {
    public final Axis orientation;

    public AlignmentLineNode(Axis orientation) {
        this.orientation = orientation;
    }
}
