// Stand-in for androidx.compose.ui.text.input.TransformedText: the shown text and its OffsetMapping, kept as data.
package unnamed;

public final class TransformedText {
    public final CharSequence text;
    public final OffsetMapping offsetMapping;

    public TransformedText(CharSequence text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    /** Compose's OffsetMapping: an offset of the original text to one of the shown text. */
    public interface OffsetMapping {
        /**
         * Compose's OffsetMapping also has transformedToOriginal, which is absent here.
         */
        int originalToTransformed(int offset);
    }
}
