// Stand-in for androidx.compose.foundation.text.DeadKeyCombiner: the accent a dead key armed for the next key.
package unnamed;

public final class DeadKeyState {
    public Integer pendingDeadChar;
}
