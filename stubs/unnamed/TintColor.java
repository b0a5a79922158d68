// Stand-in for a Compose colour holder made from one colour (ValueSupplier case 6) under the name the code uses: the
// colour (packed as Compose packs it), kept as data.
package unnamed;

public final class TintColor {
    public final long color;

    public TintColor(long color) {
        this.color = color;
    }
}
