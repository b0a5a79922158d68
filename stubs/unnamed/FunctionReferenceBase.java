// Stands for kotlin.jvm.internal.FunctionReferenceImpl (the base class of compiled function references).
package unnamed;

public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    // The callers pass flags second; the real constructor takes it last.
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
