/*
 * Holds one cubic curve segment as an end vertex and two control points, with a debug string that
 * prints all three.
 */
package unnamed;

import android.graphics.PointF;

public final class CubicCurve {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * Each point starts at 0,0 and belongs to this curve alone.
     */
    public CubicCurve() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * The given PointF objects are stored by reference, so changing them later also changes this
     * curve.
     */
    public CubicCurve(PointF pointF, PointF pointF2, PointF pointF3) {
        this.controlPoint1 = pointF;
        this.controlPoint2 = pointF2;
        this.vertex = pointF3;
    }

    @Override
    public final String toString() {
        float f = this.vertex.x;
        PointF pointF = this.vertex;
        float f2 = pointF.y;
        PointF pointF2 = this.controlPoint1;
        float f3 = pointF2.x;
        float f4 = pointF2.y;
        PointF pointF3 = this.controlPoint2;
        // Prints the vertex first, then cp1 and cp2, each to two decimals; a vertex of (1, 2.5)
        // prints as "v=1.00,2.50". String.format uses the default locale, so some locales print a
        // comma as the decimal mark.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", new Object[]{Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), Float.valueOf(pointF3.x), Float.valueOf(pointF3.y)});
    }
}
