// Stand-in for the command step of androidx.compose.foundation.text.TextFieldKeyInput.processKeyDownEvent: runs a
// key command on the prepared selection. Only the caret, selection and deletion commands of a single line and the
// typed newline and tab are carried out; any other command is left to the platform (consumed is cleared).
package unnamed;

import kotlin.jvm.internal.Ref;

public final class KeyActionRunner {
    public final ActionKind action;
    public final KeyInputHandler handler;
    public final Ref.BooleanRef consumed;
    public final int variant;

    public KeyActionRunner(ActionKind action, KeyInputHandler handler, Ref.BooleanRef consumed, int variant) {
        this.action = action;
        this.handler = handler;
        this.consumed = consumed;
        this.variant = variant;
    }

    public void invoke(EditingContext c) {
        int start = Math.min(c.start(), c.end());
        int end = Math.max(c.start(), c.end());
        int length = c.resultText.length();
        switch (action) {
            case LEFT_CHAR: c.moveTo(start == end ? start - 1 : start); break;
            case RIGHT_CHAR: c.moveTo(start == end ? end + 1 : end); break;
            // Line-start and line-end moves go to the ends of the whole text (0 and its length),
            // while Compose finds the ends of the caret's current line from the text layout, so
            // multi-line text behaves differently.
            case LINE_START: case LINE_LEFT: case HOME: c.moveTo(0); break;
            case LINE_END: case LINE_RIGHT: case END: c.moveTo(length); break;
            case SELECT_ALL: c.select(0, length); break;
            case DESELECT: c.moveTo(c.end()); break;
            case SELECT_LEFT_CHAR: c.select(c.start(), c.end() - 1); break;
            case SELECT_RIGHT_CHAR: c.select(c.start(), c.end() + 1); break;
            case SELECT_LINE_START: case SELECT_LINE_LEFT: case SELECT_HOME: c.select(c.start(), 0); break;
            case SELECT_LINE_END: case SELECT_LINE_RIGHT: case SELECT_END: c.select(c.start(), length); break;
            case DELETE_PREV_CHAR: c.replace(start == end ? start - 1 : start, end, ""); break;
            case DELETE_NEXT_CHAR: c.replace(start, start == end ? end + 1 : end, ""); break;
            case DELETE_FROM_LINE_START: c.replace(0, end, ""); break;
            case DELETE_TO_LINE_END: c.replace(start, length, ""); break;
            case NEW_LINE: c.replace(start, end, "\n"); break;
            case TAB: c.replace(start, end, "\t"); break;
            default: consumed.element = false;
        }
    }
}
