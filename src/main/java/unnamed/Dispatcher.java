/*
 * Passes a value to a callback: variant 0 does nothing, and any other variant either calls the
 * callback itself or hands value and callback to target.b.
 */
package unnamed;

public final class Dispatcher {
    public final int variant;

    public Dispatcher(int variant) {
        this.variant = variant;
    }

    private final void dispatchFallback(d38 target, Object value, a48 callback) {}

    public final void dispatch(d38 target, Object value, a48 callback) {
        switch (this.variant) {
            case 0:
                break;
            default:
                // Past the threshold the callback is invoked directly instead of through the target
                if (target.d && ((wk6) wk6.b.get()).a > 20) {
                    callback.a(value, target.a);
                    break;
                }
                // Reached when target.d is false or the checked counter is 20 or less.
                target.b(value, callback);
                break;
        }
    }
}
