// Stand-in for Compose foundation's LegacyTextInputMethodRequest: what a started text input session is given (value,
// IME options, callbacks, field state, selection manager, view configuration), kept as data.
package unnamed;

public final class TextInputMethodRequest {
    public ImeActionHandler imeActionHandler;
    public ActionFunction onValueChange;
    public LegacyTextFieldState legacyTextFieldState;
    public Object textFieldSelectionManager;
    public ComposeViewConfiguration viewConfiguration;
    public EditorValue value;
    public ImeOptions imeOptions;
}
