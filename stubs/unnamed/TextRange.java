// Stand-in for androidx.compose.ui.text.TextRange: the static the compiled cursor drawing reads before taking a range's
// start (its value is not used).
package unnamed;

public final class TextRange {
    public static final int ZERO = 0;

    private TextRange() {
    }
}
