// Stand-in for Compose foundation's LegacyAdaptingPlatformTextInputModifierNode: the text field's state and its
// selection manager, kept as data.
package unnamed;

public final class TextInputModifierNode {
    public LegacyTextFieldState legacyTextFieldState;
    public Object textFieldSelectionManager;
}
