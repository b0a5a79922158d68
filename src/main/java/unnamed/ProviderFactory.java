/*
 * Lazy provider whose create builds a new object by variant: 0 gives a ResettableCounter, 1 a
 * ProvidedCounter, 2 a ProvidedTracker, and any other value a ProvidedRegistry.
 */
package unnamed;

public final class ProviderFactory extends LazyProvider {
    public final int variant;

    public ProviderFactory(int variant) {
        super(11);
        this.variant = variant;
    }

    @Override
    public final Object create() {
        switch (this.variant) {
            case 0:
                return new ResettableCounter();
            case 1:
                return new ProvidedCounter();
            case 2:
                return new ProvidedTracker();
            default:
                return new ProvidedRegistry();
        }
    }
}
