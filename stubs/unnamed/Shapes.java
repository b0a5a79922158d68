// Stand-in for the material/foundation shapes the callers name (CircleShape, a default rounded shape): kept as data.
package unnamed;

public final class Shapes {
    public static final Shape CIRCLE = new Shape() {
    };
    public static final Shape DEFAULT = new Shape() {
    };

    private Shapes() {
    }
}
