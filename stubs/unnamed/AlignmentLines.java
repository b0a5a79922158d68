// Stand-in for the alignment line (androidx.compose.ui.layout.HorizontalAlignmentLine) a Compose layout body reports, under the name ComposeScreenRenderer uses; a map key kept as data.
package unnamed;

public final class AlignmentLines {
    public static final Object ALIGNMENT_LINE = new Object();

    private AlignmentLines() {
    }
}
