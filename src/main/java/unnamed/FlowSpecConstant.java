/*
 * Flow step whose execute takes the action function at argument index 0 and invokes it with the
 * event at index 1, ignoring scope, applier, state and listener; DEFAULT is one shared instance.
 */
package unnamed;

public final class FlowSpecConstant extends FlowSpec {

    public static final FlowSpecConstant DEFAULT = new FlowSpecConstant(0, 2, 1);

    @Override
    public final void execute(ArgumentBundle argumentBundle, Scope scope, ApplierContext applier, ScopeState state, Listener listener) {
        ((ActionFunction) argumentBundle.get(0)).invoke((Event) argumentBundle.get(1));
    }

    public FlowSpecConstant(int unit, int lhs, int rhs) {
        super(unit, lhs, rhs);
    }
}
