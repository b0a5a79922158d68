// Stand-in for androidx.compose.ui.platform.AndroidTextToolbar under the name the code uses: the action mode it shows.
package unnamed;

import android.view.ActionMode;

public final class TextToolbar {
    public ActionMode actionMode;
}
