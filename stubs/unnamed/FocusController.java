// Stand-in for androidx.compose.ui.focus.FocusManager: clearFocus clears the focused view of the activity, if any.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class FocusController {
    private final Context context;

    public FocusController(Context context) {
        this.context = context;
    }

    /**
     * Ignores force, which Compose's FocusManager uses to clear focus even where a target has
     * captured it.
     */
    public void clearFocus(boolean force) {
        if (context instanceof Activity) {
            View focused = ((Activity) context).getCurrentFocus();
            if (focused != null) {
                focused.clearFocus();
            }
        }
    }
}
