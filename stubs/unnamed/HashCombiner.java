// Stands for the helper R8 outlined from compiled Kotlin data-class hashCode: combine(h, m, b) is (h + Boolean.hashCode(b)) * m.
package unnamed;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
