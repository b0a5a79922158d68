// Stand-in for what Compose foundation's CoreTextField hands its setSelection semantics action (the offset mapping of
// the visual transformation, whether the field is enabled, its TextFieldValue, its TextFieldSelectionManager and the
// text field state's onValueChange) under the name some callers use, kept as data.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextEditState {
    public OffsetMap offsetMapping;
    public boolean editable;
    public TextValue currentValue;
    public AlarmController selectionController;
    public Callbacks callbacks;

    /** androidx.compose.ui.text.input.OffsetMapping: an offset of the shown text back to one of the original text. */
    public interface OffsetMap {
        int toOriginal(int offset);
    }

    /** The text field state's onValueChange. */
    public static final class Callbacks {
        public Function1<Object, Object> onValueChange;
    }
}
