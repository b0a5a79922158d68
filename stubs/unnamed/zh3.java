// Stand-in for Compose foundation's MouseWheelScrollingLogic under its obfuscated name zh3: the deltas waiting to be
// scrolled (g) and the velocity tracker they feed (e); g(pending) takes every waiting delta, summed (null if none).
package unnamed;

import java.util.ArrayDeque;

public final class zh3 {
    public final ArrayDeque<vh3> g = new ArrayDeque<>();
    public final bi2 e = new bi2();

    public static vh3 g(ArrayDeque<vh3> pending) {
        vh3 sum = null;
        for (vh3 delta; (delta = pending.poll()) != null; ) {
            sum = sum == null ? delta : sum.a(delta);
        }
        return sum;
    }
}
