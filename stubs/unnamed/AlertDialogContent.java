// Stand-in for androidx.compose.material3.AlertDialogImpl (AlertDialog): an Android dialog with the icon, title, text and the two buttons.
package unnamed;

public final class AlertDialogContent {
    private AlertDialogContent() {
    }

    public static void render(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object icon, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            Composer composer, int changed, int changed1) {
        // Shape, colors, modifier and properties are ignored here, unlike Material 3's
        // AlertDialog, which applies them.
        UiNode dialog = new UiNode(UiNode.DIALOG);
        dialog.onDismiss = onDismissRequest;
        composer.emitContainer(dialog, () -> {
            Slots.invoke(icon, composer, null);
            Slots.invoke(title, composer, null);
            Slots.invoke(text, composer, null);
            UiNode buttons = new UiNode(UiNode.ROW);
            composer.emitContainer(buttons, () -> {
                Slots.invoke(dismissButton, composer, null);
                Slots.invoke(confirmButton, composer, null);
            });
        });
    }
}
