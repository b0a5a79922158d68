// Stand-in for the constant some callers read (and then leave unused) from androidx.compose.ui.text.TextRange's companion, under this name: 0.
package unnamed;

public final class TextRangeSupport {
    public static final int DEFAULT = 0;

    private TextRangeSupport() {
    }
}
