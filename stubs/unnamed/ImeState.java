// Stand-in for the text field's IME-side state holder: dirty marks that the keyboard's view of the text is stale.
package unnamed;

public final class ImeState {
    public boolean dirty;
}
