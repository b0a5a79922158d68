/*
 * Holds a colour scheme as sixteen packed long colours, one per role, with value semantics: equals
 * compares all sixteen through ColorValues.equal, and hashCode folds the same sixteen. It is built
 * once by the sixteen-argument constructor and only read after that.
 */
package unnamed;

/**
 * Holds sixteen packed color values. The constructor parameters are grouped by role from primary
 * through onSurface, which is not the field declaration order, so positional calls must follow the
 * constructor.
 */
public final class ThemePalette {
    /**
     * Public final fields, read directly and never reassigned.
     */
    public final long background;
    public final long onBackground;
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onSecondary;
    public final long onSecondaryContainer;
    public final long onSurface;
    public final long onTertiary;
    public final long onTertiaryContainer;
    public final long primary;
    public final long primaryContainer;
    public final long secondary;
    public final long secondaryContainer;
    public final long surface;
    public final long tertiary;
    public final long tertiaryContainer;

    /**
     * Every parameter is a long and none is checked, so swapping two arguments, such as background
     * and primary, compiles and runs with those colours in each other's roles.
     */
    public ThemePalette(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground, long surface, long onSurface) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise all sixteen values are compared with
        // ColorValues.equal rather than ==.
        if (this != obj) {
            // Null or another class is unequal before any colour is read.
            if (obj == null || !(obj instanceof ThemePalette)) {
                return false;
            }
            ThemePalette other = (ThemePalette) obj;
            // Roles are compared in constructor order, and the test stops at the first that
            // differs; palettes differing only in onSurface are read through all sixteen.
            if (!ColorValues.equal(this.primary, other.primary) || !ColorValues.equal(this.onPrimary, other.onPrimary) || !ColorValues.equal(this.primaryContainer, other.primaryContainer) || !ColorValues.equal(this.onPrimaryContainer, other.onPrimaryContainer) || !ColorValues.equal(this.secondary, other.secondary) || !ColorValues.equal(this.onSecondary, other.onSecondary) || !ColorValues.equal(this.secondaryContainer, other.secondaryContainer) || !ColorValues.equal(this.onSecondaryContainer, other.onSecondaryContainer) || !ColorValues.equal(this.tertiary, other.tertiary) || !ColorValues.equal(this.onTertiary, other.onTertiary) || !ColorValues.equal(this.tertiaryContainer, other.tertiaryContainer) || !ColorValues.equal(this.onTertiaryContainer, other.onTertiaryContainer) || !ColorValues.equal(this.background, other.background) || !ColorValues.equal(this.onBackground, other.onBackground) || !ColorValues.equal(this.surface, other.surface) || !ColorValues.equal(this.onSurface, other.onSurface)) {
                return false;
            }
        }
        // Reached for the same reference and for a palette whose sixteen colours all matched.
        return true;
    }

    /**
     * Long.hashCode xors a value's high and low 32-bit halves, so a colour packed with a zero low
     * word, like the device colours in SessionParts, hashes to exactly its high word.
     */
    @Override
    public final int hashCode() {
        int m = ColorValues.CONSTANT;
        // Folds the fields in constructor order: it starts from primary times 31 and combines each
        // next field with 31, and onSurface is added last without a multiply. A field added to
        // equals must be added here too.
        return Long.hashCode(this.onSurface) + HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(HashUtils.addLong(Long.hashCode(this.primary) * 31, 31, this.onPrimary), 31, this.primaryContainer), 31, this.onPrimaryContainer), 31, this.secondary), 31, this.onSecondary), 31, this.secondaryContainer), 31, this.onSecondaryContainer), 31, this.tertiary), 31, this.onTertiary), 31, this.tertiaryContainer), 31, this.onTertiaryContainer), 31, this.background), 31, this.onBackground), 31, this.surface);
    }
}
