/*
 * Copies a text field's selection to the clipboard and, when asked, collapses the selection to a
 * cursor at its end.
 */
package unnamed

/** Compose's text selection copy (a suspend lambda the decompiler had merged into AlarmServiceActionCoroutine). */
class SelectionCopyLambda {

    suspend operator fun TextFieldSelectionManager.invoke(cancelSelection: Boolean) {
        var selectedText: AnnotatedString? = null
        // Password-transformed fields never copy: selectedText stays null.
        if (!value.selection.collapsed && visualTransformation !is PasswordVisualTransformation) {
            selectedText = value.getSelectedText()
            if (cancelSelection) {
                // collapse the selection to its end
                val newCursorOffset = value.selection.max
                val newValue = createTextFieldValue(
                    value.annotatedString,
                    TextRange(newCursorOffset, newCursorOffset)
                )
                onValueChange(newValue)
                // No range remains after the collapse, so the selection handles are set to none.
                setHandleState(HandleState.None)
            }
        }
        if (selectedText != null) {
            // Still copies when cancelSelection is set, because the text was captured before
            // collapsing.
            clipboard?.setClipEntry(selectedText.toClipEntry())
        }
    }
}
