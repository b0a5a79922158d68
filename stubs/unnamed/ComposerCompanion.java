// Stand-in for androidx.compose.runtime.Composer.Companion (its Empty marker) under the name some callers use.
package unnamed;

public final class ComposerCompanion {
    public static final ComposerEmpty empty = ComposerEmpty.INSTANCE;

    private ComposerCompanion() {
    }
}
