// Stand-in for the size-changed lambda of Compose foundation's text field magnifier under the name some callers use:
// the magnifier's DpSize (two packed floats) is written to the size state as an IntSize in pixels of the density.
package unnamed;

import kotlin.Unit;

public final class SizeConverter implements ActionFunction<Object, Object> {
    private final ScreenDensity density;
    private final MutableValue sizeState;

    public SizeConverter(ScreenDensity density, MutableValue sizeState, int kind) {
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public Object invoke(Object size) {
        long dp = (Long) size;
        int width = density.toPx(Float.intBitsToFloat((int) (dp >> 32)));
        int height = density.toPx(Float.intBitsToFloat((int) dp));
        sizeState.setValue(new PackedSize(((long) width << 32) | (height & 0xFFFFFFFFL)));
        return Unit.INSTANCE;
    }
}
