// Stand-in for Compose foundation's Float.isLowScrollingDelta (NaN or under half a pixel).
package unnamed;

public final class ScrollDeltas {
    private ScrollDeltas() {
    }

    public static boolean isLowScrollingDelta(float delta) {
        return Float.isNaN(delta) || Math.abs(delta) < 0.5f;
    }
}
