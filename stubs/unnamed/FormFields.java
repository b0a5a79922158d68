// Stand-in for androidx.compose.material3.OutlinedTextField (label from a string id, error text) under the name some callers use: an EditText.
package unnamed;

public final class FormFields {
    private FormFields() {
    }

    public static void outlinedTextField(int labelId, String value, Object modifier, String errorText, boolean a5, Object a6, Object a7,
            Object keyboardOptions, Object keyboardActions, Object onValueChange, Composer composer, int changed, int defaults) {
        UiNode node = new UiNode(UiNode.TEXT_FIELD);
        node.text = value;
        node.description = composer.getContext().getString(labelId);
        node.modifier = modifier;
        node.onChange = onValueChange;
        composer.emit(node);
        if (errorText != null) {
            Texts.text(composer, errorText, null);
        }
    }
}
