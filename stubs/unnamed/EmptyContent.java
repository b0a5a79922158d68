// Stand-in for a Compose default object (DefaultValueFactory case 22; which one is unidentified) under the name the
// code uses, kept as data.
package unnamed;

public final class EmptyContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    private EmptyContent() {
    }
}
