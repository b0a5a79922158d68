// Stand-in for androidx.compose.runtime.Composer.Companion (its Empty marker), under the name some callers use.
package unnamed;

public final class ComposerConstants {
    public static final ComposerEmpty EMPTY = ComposerEmpty.INSTANCE;

    private ComposerConstants() {
    }
}
