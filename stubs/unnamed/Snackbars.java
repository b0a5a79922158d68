// Stand-in for androidx.compose.material3.SnackbarHostKt.SnackbarHost under the name some callers use: the current message as a text.
package unnamed;

public final class Snackbars {
    private Snackbars() {
    }

    public static void host(SnackbarModel hostState, Object modifier, Object snackbar, int unused, Composer composer, int changed) {
        // Shows the message as plain text and ignores the snackbar lambda, which Material3's
        // SnackbarHost calls with the data.
        Object message = hostState == null ? null : hostState.currentMessage.getValue();
        if (message != null) {
            Texts.text(composer, message, modifier);
        }
    }
}
