// Stand-in for androidx.compose.ui.text.style.TextAlign (boxed): kept as data.
package unnamed;

public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }
}
