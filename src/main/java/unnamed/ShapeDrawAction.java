/*
 * Places a stored target at offset (0, 0) through the layout placer passed to invoke, with the
 * call picked by index. Indices 0, 2, 3 and 4 use place, indices 1, 5 and 6 use placeRelative, and
 * any other index uses placeWithLayer with null as its fifth argument and 12 as its last.
 */
package unnamed;

public final class ShapeDrawAction extends BaseLambda implements ActionFunction {
    public final int index;
    public final DrawTarget target;

    public ShapeDrawAction(DrawTarget shape, int i) {
        super(1);
        this.index = i;
        this.target = shape;
    }

    /**
     * The argument must be a LayoutPlacer, or a ClassCastException is thrown; every branch returns
     * the same singleton.
     */
    @Override
    public final Object invoke(Object scope) {
        int i = this.index;
        DrawTarget target = this.target;
        CoroutineIntrinsics unit = CoroutineIntrinsics.INSTANCE;
        switch (i) {
            case 0:
                LayoutPlacer.place((LayoutPlacer) scope, target, 0, 0);
                return unit;
            case 1:
                LayoutPlacer.placeRelative((LayoutPlacer) scope, target, 0, 0);
                return unit;
            case 2:
                LayoutPlacer.place((LayoutPlacer) scope, target, 0, 0);
                return unit;
            case 3:
                LayoutPlacer.place((LayoutPlacer) scope, target, 0, 0);
                return unit;
            case 4:
                LayoutPlacer.place((LayoutPlacer) scope, target, 0, 0);
                return unit;
            case 5:
                LayoutPlacer.placeRelative((LayoutPlacer) scope, target, 0, 0);
                return unit;
            case 6:
                LayoutPlacer.placeRelative((LayoutPlacer) scope, target, 0, 0);
                return unit;
            default:
                // Also reached for negative indices.
                LayoutPlacer.placeWithLayer((LayoutPlacer) scope, this.target, 0, 0, null, 12);
                return unit;
        }
    }
}
