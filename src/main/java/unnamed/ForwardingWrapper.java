/*
 * Adds nothing to WrapperBase and only passes the target to its constructor.
 */
package unnamed;

public final class ForwardingWrapper extends WrapperBase {
    public ForwardingWrapper(WrapperTarget target) {
        super(target);
    }
}
