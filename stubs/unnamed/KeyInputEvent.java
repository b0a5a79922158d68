// Stand-in for androidx.compose.ui.input.key.KeyEvent: the Android key event it wraps.
package unnamed;

import android.view.KeyEvent;

public final class KeyInputEvent {
    public final KeyEvent nativeKeyEvent;

    public KeyInputEvent(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }
}
