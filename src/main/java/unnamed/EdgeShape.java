/*
 * Builds a rectangular outline for a packed size, optionally enlarged by a bleed of 30 density
 * units converted to pixels. Kind 0 moves the second bound to minus the bleed and the fourth to
 * height plus the bleed. Kind 1 does the same to the first and third bounds, using width. Any
 * other kind gives the plain rectangle from offset 0.
 */
package unnamed;

public final class EdgeShape implements ShapeSpec {
    public static final EdgeShape topEdgeShape = new EdgeShape(0);
    public static final EdgeShape bottomEdgeShape = new EdgeShape(1);
    public final int kind;

    public EdgeShape(int i) {
        this.kind = i;
    }

    /**
     * Example for kind 0: width 100, height 40 and a bleed of 60 px give bounds (0, -60, 100,
     * 100).
     */
    @Override
    public final ObjectsUtils createOutline(long size, LayoutOrientation layoutDirection, DensityScope density) {
        switch (this.kind) {
            case 0: {
                float bleed = density.toPx(30.0F);
                // size packs the width in the high 32 bits and the height in the low 32 bits
                float width = Float.intBitsToFloat((int) (size >> 32));
                float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
                return new OutlineShape(new Bounds(0.0F, -bleed, width, height + bleed));
            }
            case 1: {
                float bleed = density.toPx(30.0F);
                float width = Float.intBitsToFloat((int) (size >> 32));
                float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
                return new OutlineShape(new Bounds(-bleed, 0.0F, width + bleed, height));
            }
            default:
                return new OutlineShape(RectFactory.fromOffsetAndSize(0L, size));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
