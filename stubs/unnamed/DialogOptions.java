// Stand-in for androidx.compose.ui.window.DialogProperties: kept as data.
package unnamed;

public final class DialogOptions {
    public final int defaults;

    public DialogOptions(int defaults) {
        this.defaults = defaults;
    }
}
