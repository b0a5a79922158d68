// Stand-in for androidx.compose.runtime.DisposableEffectScope, the receiver of a DisposableEffect body.
package unnamed;

public final class DisposableScope {
    public static final DisposableScope INSTANCE = new DisposableScope();

    private DisposableScope() {
    }

    /** onDispose(block): the block, which DisposableEffectHandle runs when the effect is forgotten. */
    public Object onDispose(Object block) {
        return block;
    }
}
