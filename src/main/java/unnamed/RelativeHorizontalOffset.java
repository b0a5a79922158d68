/*
 * Path command storing a relative horizontal move dx. Equality and hash use dx alone through
 * Float.compare and Float.hashCode, so NaN equals NaN and 0.0 differs from -0.0. toString prints
 * the RelativeHorizontalTo form.
 */
package unnamed;

public final class RelativeHorizontalOffset extends PathCommand {
    public final float dx;

    public RelativeHorizontalOffset(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalOffset)) {
            return false;
        }
        return Float.compare(this.dx, ((RelativeHorizontalOffset) obj).dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return Strings.finishWith(new StringBuilder("RelativeHorizontalTo(dx="), this.dx, ')');
    }
}
