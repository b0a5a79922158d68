/*
 * Bound property reference whose get result depends on kind: kind 2 returns the simple class name
 * of the bound receiver, and every other kind returns the value of the receiver cast to
 * ValueHolder. invoke just calls get, and computeReflected returns the reference itself.
 */
package unnamed;

public final class ReceiverPropertyReference extends PropertyReferenceBase implements ReflectiveProperty {
    public final int kind;

    public ReceiverPropertyReference(int flags, int kind, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final ReflectedProperty computeReflected() {
        // Throws NullPointerException if the factory is null; otherwise the reference stands as
        // its own reflected form.
        ReflectionFactory.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Every kind except 2 needs the receiver to be a ValueHolder, or the cast throws
                // ClassCastException.
                return ((ValueHolder) this.receiver).getValue();
            case 1:
                return ((ValueHolder) this.receiver).getValue();
            case 2:
                return this.receiver.getClass().getSimpleName();
            case 3:
                return ((ValueHolder) this.receiver).getValue();
            default:
                return ((ValueHolder) this.receiver).getValue();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
