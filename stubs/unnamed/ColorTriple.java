// Stand-in for a Compose colour holder of three colours (ValueSupplier case 19; which holder is unidentified) under
// the name the code uses, kept as data.
package unnamed;

public final class ColorTriple {
    public final long first;
    public final long second;
    public final long third;

    public ColorTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
