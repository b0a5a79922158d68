// Stand-in for androidx.compose.foundation.text.MappedKeys (the keys of the text field's shortcut tables) and
// androidx.compose.ui.input.key.Key(nativeKeyCode) (toLongHigh): a key is its Android key code in the high 32 bits;
// the modifiers are read apart (StatusBase.getKeyCategory). The _ALT keys are the numeric keypad's keys of the same moves.
package unnamed;

import android.view.KeyEvent;

public final class KeyShortcuts {
    public static final long LEFT = toLongHigh(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long LEFT_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long RIGHT = toLongHigh(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long RIGHT_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long UP = toLongHigh(KeyEvent.KEYCODE_DPAD_UP);
    public static final long UP_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long DOWN = toLongHigh(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DOWN_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long CENTER = toLongHigh(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long PAGE_UP = toLongHigh(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_UP_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long PAGE_DOWN = toLongHigh(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long PAGE_DOWN_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long LINE_START = toLongHigh(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long LINE_START_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long LINE_END = toLongHigh(KeyEvent.KEYCODE_MOVE_END);
    public static final long LINE_END_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long INSERT = toLongHigh(KeyEvent.KEYCODE_INSERT);
    public static final long INSERT_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long ENTER = toLongHigh(KeyEvent.KEYCODE_ENTER);
    public static final long ENTER_ALT = toLongHigh(KeyEvent.KEYCODE_NUMPAD_ENTER);
    /** The backspace key. */
    public static final long DELETE_LINE_START = toLongHigh(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = toLongHigh(KeyEvent.KEYCODE_FORWARD_DEL);
    /** H (Ctrl+H deletes the previous character). */
    public static final long BACKSPACE = toLongHigh(KeyEvent.KEYCODE_H);
    /** Backslash (Ctrl+\ deselects). */
    public static final long ESCAPE = toLongHigh(KeyEvent.KEYCODE_BACKSLASH);
    public static final long TAB = toLongHigh(KeyEvent.KEYCODE_TAB);
    public static final long COPY = toLongHigh(KeyEvent.KEYCODE_C);
    public static final long PASTE = toLongHigh(KeyEvent.KEYCODE_V);
    public static final long CUT = toLongHigh(KeyEvent.KEYCODE_X);
    public static final long SELECT_ALL = toLongHigh(KeyEvent.KEYCODE_A);
    public static final long REDO = toLongHigh(KeyEvent.KEYCODE_Y);
    public static final long UNDO = toLongHigh(KeyEvent.KEYCODE_Z);
    public static final long COPY_ALT3 = toLongHigh(KeyEvent.KEYCODE_COPY);
    public static final long PASTE_ALT3 = toLongHigh(KeyEvent.KEYCODE_PASTE);
    public static final long CUT_ALT = toLongHigh(KeyEvent.KEYCODE_CUT);

    private KeyShortcuts() {
    }

    /** Compose's Key(nativeKeyCode). */
    public static long toLongHigh(int keyCode) {
        return (long) keyCode << 32;
    }

    /** Key equality. */
    public static boolean matches(long key, long shortcut) {
        return key == shortcut;
    }
}
