/*
 * An immutable options value. The five-argument constructor lets bits 1 and 2 of i force enabled
 * and visible to true, and fixes mode, label and maxLines to Inherit, "" and 2. equals and
 * hashCode both leave out label, so they stay consistent with each other.
 */
package unnamed;

public final class ViewOptions {

    public final boolean enabled;

    public final boolean visible;

    public final SecureMode mode;

    public final boolean expanded;

    public final boolean dismissible;

    public final String label;

    public final int maxLines;

    public ViewOptions(boolean enabled, boolean visible, boolean expanded, boolean dismissible, int i) {
        // For example, new ViewOptions(false, false, e, d, 3) ends with both enabled and visible
        // true.
        enabled = (i & 1) != 0 ? true : enabled;
        visible = (i & 2) != 0 ? true : visible;
        this.enabled = enabled;
        this.visible = visible;
        this.mode = SecureMode.Inherit;
        this.expanded = expanded;
        this.dismissible = dismissible;
        this.label = "";
        this.maxLines = 2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewOptions)) {
            return false;
        }
        ViewOptions other = (ViewOptions) obj;
        return this.enabled == other.enabled
                && this.visible == other.visible
                && this.mode == other.mode
                && this.expanded == other.expanded
                && this.dismissible == other.dismissible
                && this.maxLines == other.maxLines;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.enabled);
        // Fields are mixed in the same order equals compares them, with label skipped.
        result = Direction.combineHash(result * 31, 31,
                this.visible);
        result = Direction.combineHash(
                (result + this.mode.hashCode()) * 31, 31, this.expanded);
        result = Direction.combineHash(result, 31,
                this.dismissible);
        return (result + this.maxLines) * 31;
    }

    public ViewOptions(int i) {
        // 224 has bits 1 and 2 clear, so the three decoded booleans pass through unchanged. For
        // example, ViewOptions(5) gives enabled true, visible false, expanded true and dismissible
        // true.
        this((i & 1) != 0, (i & 2) != 0, (i & 4) != 0, true, 224);
    }
}
