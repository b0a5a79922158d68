// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt.LocalFocusManager under the name some callers use.
package unnamed;

public final class PlatformLocals {
    public static final CompositionLocalKey FOCUS_MANAGER = new CompositionLocalKey() {
        @Override
        protected Object defaultValue(Composer composer) {
            // Unprovided, this gives a new FocusController, where Compose throws instead.
            return new FocusController(composer.getContext());
        }
    };

    private PlatformLocals() {
    }
}
