// Stand-in for Compose foundation's MouseWheelScrollingLogic: the deltas waiting to be scrolled and the velocity
// tracker they feed; sumOrNull(pending) takes every waiting delta, summed (null if none).
package unnamed;

import java.util.ArrayDeque;

public final class MouseWheelScrollingLogic {
    public final ArrayDeque<MouseWheelScrollDelta> channel = new ArrayDeque<>();
    public final VelocityTracker velocityTracker = new VelocityTracker();

    public static MouseWheelScrollDelta sumOrNull(ArrayDeque<MouseWheelScrollDelta> pending) {
        MouseWheelScrollDelta sum = null;
        for (MouseWheelScrollDelta delta; (delta = pending.poll()) != null; ) {
            sum = sum == null ? delta : sum.plus(delta);
        }
        return sum;
    }
}
