// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker1D under its obfuscated name a56: a(value, time)
// adds a data point; the points are kept as data.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class a56 {
    public final List<float[]> points = new ArrayList<>();

    public void a(float value, long timeMillis) {
        points.add(new float[] {value, timeMillis});
    }
}
