/*
 * Holds four padding values in snapshot state under a fixed name; setPadding replaces them, and
 * every getter and calculate method reads the current value. The density and layout direction
 * arguments are ignored, so left is always field a and right always field c.
 */
package unnamed;

public final class NamedPaddingValues implements na6 {

    public final String name;

    public final MutableValueHolder padding;

    public NamedPaddingValues(ti2 initialPadding, String name) {
        this.name = name;
        this.padding = SnapshotStates.mutableStateOf(initialPadding);
    }

    public final ti2 getPadding() {
        return (ti2) this.padding.getValue();
    }

    public final void setPadding(ti2 newPadding) {
        this.padding.setValue(newPadding);
    }

    /**
     * Equality compares only the current padding values, not the name, so the result for the same
     * pair can change after setPadding.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NamedPaddingValues)) {
            return false;
        }
        return ObjectsUtils.areEqual(getPadding(), ((NamedPaddingValues) obj).getPadding());
    }

    /**
     * The hash uses only the name, fixed at construction.
     */
    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    /**
     * Produces the name followed by left, top, right and bottom in parentheses.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("(left=");
        sb.append(getPadding().a);
        sb.append(", top=");
        sb.append(getPadding().b);
        sb.append(", right=");
        sb.append(getPadding().c);
        sb.append(", bottom=");
        return ta1.k(sb, getPadding().d, ')');
    }

    @Override // unnamed.na6
    public final int calculateBottomPadding(DensityScope densityScope) {
        return getPadding().d;
    }

    @Override // unnamed.na6
    public final int calculateTopPadding(DensityScope densityScope) {
        return getPadding().b;
    }

    @Override // unnamed.na6
    public final int calculateRightPadding(DensityScope densityScope, ms2 layoutDirection) {
        return getPadding().c;
    }

    @Override // unnamed.na6
    public final int calculateLeftPadding(DensityScope densityScope, ms2 layoutDirection) {
        return getPadding().a;
    }
}
