// Stand-in for a Compose state holder made from one int (ValueSupplier case 13; which holder is unidentified) under
// the name the code uses, kept as data.
package unnamed;

public final class StateContainer {
    public final int value;

    public StateContainer(int value) {
        this.value = value;
    }
}
