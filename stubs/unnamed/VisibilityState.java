// Stand-in for a Compose visibility state (taken as animation's EnterExitState, a guess) under the name the code uses.
package unnamed;

public enum VisibilityState {
    Visible
}
