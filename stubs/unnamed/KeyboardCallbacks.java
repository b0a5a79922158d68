// Stand-in for androidx.compose.foundation.text.KeyboardActions: keeps onDone.
package unnamed;

public final class KeyboardCallbacks {
    public final Object onDone;
    public final Object onGo;

    /**
     * Keeps only onDone and onGo and ignores the defaults mask, while KeyboardActions also carries
     * onNext, onPrevious, onSearch and onSend.
     */
    public KeyboardCallbacks(Object onDone, Object onGo, int defaults) {
        this.onDone = onDone;
        this.onGo = onGo;
    }
}
