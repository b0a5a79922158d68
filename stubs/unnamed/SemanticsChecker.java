// Stand-in for androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat under the name the code uses:
// the stand-in keeps no semantics tree, so a check for changes tells accessibility that the view's content changed.
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class SemanticsChecker {
    public ComposeHostView view;
    public boolean checkingForSemanticsChanges;

    public void checkForSemanticsChanges() {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
