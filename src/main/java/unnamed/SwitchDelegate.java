/*
 * Forwards block calls and context lookups to one of two runner types chosen by kind: 0 selects
 * NamedBlockRunner, and any other value selects ScopedBlockRunner.
 */
package unnamed;

public final class SwitchDelegate implements BlockInvoker, ContextOwner {
    public final int kind;
    public final Object delegate;

    public SwitchDelegate(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    @Override
    public final Object invoke(String str, ActionFunction block, ContinuationImpl continuation) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0 :
                // The delegate is cast on every call, so an object that doesn't match kind fails
                // with ClassCastException on first use, not at construction.
                return ( (NamedBlockRunner) delegate ).invoke(str, block, continuation);
            default : return ( (ScopedBlockRunner) delegate ).invoke(str, block, continuation);
        }
    }

    @Override
    public final ExecutionContext getContext() {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0 :
                return ( (NamedBlockRunner) delegate ).context;
            default : return ( (ScopedBlockRunner) delegate ).context;
        }
    }
}
