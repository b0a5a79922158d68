// Stand-in for the placement block of a Compose layout modifier (placeable.place(x, y) with an offset in px), under the name ScreenContentRenderer uses; layout bodies are kept as data here.
package unnamed;

public final class Colors {
    public final int offset;
    public final int axis;
    public final Placeable placeable;

    public Colors(int offset, int axis, Placeable placeable) {
        this.offset = offset;
        this.axis = axis;
        this.placeable = placeable;
    }
}
