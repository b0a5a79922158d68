// Stand-in for androidx.activity.compose.ComponentActivityKt.setContent: puts a ComposeHostView with the content into the activity.
package unnamed;

import android.app.Activity;

public final class ComposeHost {
    private ComposeHost() {
    }

    /** setContent(activity, parent = null, content). */
    public static ComposeHostView setContent(Activity activity, Object content) {
        // A new view is always made here, unlike setContent, which reuses a ComposeView already
        // set as the activity's content.
        ComposeHostView view = new ComposeHostView(activity);
        activity.setContentView(view);
        view.setContent(content);
        return view;
    }
}
