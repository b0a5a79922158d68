// Stand-in for androidx.compose.ui.text.font.FontWeight.Companion (Bold) under the name some callers use: kept as data.
package unnamed;

public final class FontWeights {
    public static final Integer BOLD = 700;

    private FontWeights() {
    }
}
