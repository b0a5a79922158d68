// Stand-in for androidx.compose.runtime.DisposableEffectScope, the receiver of a DisposableEffect body.
package unnamed;

public final class DisposableScope {
    public static final DisposableScope INSTANCE = new DisposableScope();

    private DisposableScope() {
    }

    /** onDispose(block): disposal is not tracked by this stand-in; the block is kept as data. */
    public Object onDispose(Object block) {
        return block;
    }
}
