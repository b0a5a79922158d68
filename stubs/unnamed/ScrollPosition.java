// Stand-in for androidx.compose.foundation.ScrollState: the scroll position is kept as data (views are not scrolled by it).
package unnamed;

public class ScrollPosition {
    public static final StateSaver SAVER = new StateSaver() {
    };

    public int value;

    public ScrollPosition(int initial) {
        this.value = initial;
    }

    public Object getInteractionSource() {
        // Always null here; Compose's ScrollState gives a non-null MutableInteractionSource.
        return null;
    }
}
