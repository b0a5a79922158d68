// Stand-in for androidx.compose.ui.text.TextRange under its obfuscated name tp5: the static the compiled cursor
// drawing reads before taking a range's start (its value is not used).
package unnamed;

public final class tp5 {
    public static final int c = 0;

    private tp5() {
    }
}
