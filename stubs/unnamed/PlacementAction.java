// Stand-in for a Compose placement block (placeable.place / placeWithLayer) under the name the callers use; kept as data.
package unnamed;

public class PlacementAction {
    public final Placeable placeable;
    public final int kind;

    public PlacementAction(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }
}
