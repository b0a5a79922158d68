// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager under the name some callers use:
// selection mode, floating toolbar and handle state kept as data (the stand-in's text fields are plain EditTexts).
package unnamed;

public final class AlarmController {
    public boolean selectionActive;
    public boolean showHandles;
    public HandleVisibility handleState = HandleVisibility.None;

    public void setSelectionActive(boolean active) {
        selectionActive = active;
    }

    public void setShowHandles(boolean show) {
        showHandles = show;
    }

    public void setHandleState(HandleVisibility state) {
        handleState = state;
    }
}
