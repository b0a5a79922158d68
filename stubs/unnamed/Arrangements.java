// Stand-in for androidx.compose.foundation.layout.Arrangement (Top, Start, Center) under the names the callers use.
package unnamed;

public final class Arrangements {
    public static final Arrangement TOP = new Arrangement("Top");
    public static final Arrangement START = new Arrangement("Start");
    public static final Arrangement CENTER = new Arrangement("Center");

    private Arrangements() {
    }
}
