/*
 * ValueWrapper subclass that only passes its wrapped value to the parent.
 */
package unnamed;

public final class ReferenceWrapper extends ValueWrapper {
    public ReferenceWrapper(WrappedValue value) {
        super(value);
    }
}
