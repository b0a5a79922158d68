// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (LocalContext, LocalResources) under the name some callers use.
package unnamed;

public final class AndroidLocals {
    /**
     * When not provided, this yields the composer's context; Compose would throw.
     */
    public static final CompositionLocalKey CONTEXT = new CompositionLocalKey() {
        @Override
        protected Object defaultValue(Composer composer) {
            return composer.getContext();
        }
    };
    public static final CompositionLocalKey RESOURCES = new CompositionLocalKey() {
        @Override
        protected Object defaultValue(Composer composer) {
            return composer.getContext().getResources();
        }
    };

    private AndroidLocals() {
    }
}
