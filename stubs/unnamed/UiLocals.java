// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt.LocalDensity under the name some callers use.
package unnamed;

public final class UiLocals {
    public static final CompositionLocalKey density = new CompositionLocalKey() {
        @Override
        protected Object defaultValue(Composer composer) {
            // Unprovided, this stub reads display metrics; Compose throws.
            android.util.DisplayMetrics m = composer.getContext().getResources().getDisplayMetrics();
            return new ScreenDensity(m.density, m.scaledDensity / m.density);
        }
    };

    private UiLocals() {
    }
}
