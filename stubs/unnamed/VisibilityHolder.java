// Stand-in for a Compose state holder made from a visibility state (taken as animation's MutableTransitionState, a
// guess) under the name the code uses: the state, kept as data.
package unnamed;

public final class VisibilityHolder {
    public final VisibilityState state;

    public VisibilityHolder(VisibilityState state) {
        this.state = state;
    }
}
