// Stand-in for androidx.compose.ui.Alignment.Companion (its alignments) under the names the callers use.
package unnamed;

/**
 * Each alignment here is only a named tag. Compose's alignments are bias values that work out an
 * offset from the content size, the space and the layout direction.
 */
public final class Alignments {
    public static final Alignment DEFAULT = new Alignment("TopStart");
    public static final Alignment topStart = DEFAULT;
    public static final Alignment TOP_START = DEFAULT;
    public static final Alignment CENTER = new Alignment("Center");
    public static final Alignment bottomCenter = new Alignment("BottomCenter");
    public static final Alignment start = new Alignment("Start");
    public static final Alignment START_HORIZONTAL = start;
    public static final Alignment CENTER_HORIZONTALLY = new Alignment("CenterHorizontally");
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment("CenterVertically");

    private Alignments() {
    }
}
