/*
 * Pairs a value transformer with an action and stores the inner delegate of a wrapper passed in,
 * so wrapping a wrapper does not nest.
 */
package unnamed;

public final class DelegatingWrapper implements ValueTransformer {
    public final ActionFunction action;
    public final ValueTransformer delegate;

    public DelegatingWrapper(ValueTransformer transformer, ActionFunction mapper) {
        // Throws NullPointerException for a null transformer; mapper is not checked.
        transformer.getClass();
        this.action = mapper;
        // Unwrap a nested wrapper so delegates never chain.
        this.delegate =
                transformer instanceof DelegatingWrapper ? (ValueTransformer) ((DelegatingWrapper) transformer).delegate : transformer;
    }
}
