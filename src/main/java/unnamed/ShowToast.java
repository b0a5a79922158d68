/*
 * A screen event that asks for UI text to be shown as a toast. Equality and hash depend only on
 * uiText, so two events with equal text are interchangeable, and uiText must not be null.
 */
package unnamed;

public final class ShowToast implements ScreenEvent {
    public final UiText uiText;

    public ShowToast(UiText uiText) {
        this.uiText = uiText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowToast) {
                ShowToast showToast = (ShowToast) other;
                if (this.uiText.equals(showToast.uiText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uiText.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowToast(uiText=" + this.uiText + ")";
    }
}
