// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker1D: addDataPoint(value, time) adds a data point;
// the points are kept as data.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VelocityTracker1D {
    public final List<float[]> points = new ArrayList<>();

    public void addDataPoint(float value, long timeMillis) {
        // The points are only stored; nothing computes a velocity from them.
        points.add(new float[] {value, timeMillis});
    }
}
