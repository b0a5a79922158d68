// Stand-in for androidx.compose.material3.TypographyKt.LocalTypography under the name some callers use.
package unnamed;

public final class TypographyLocals {
    public static final CompositionLocalKey LOCAL = new CompositionLocalKey() {
        private final TypeScale scale = new TypeScale();

        @Override
        protected Object defaultValue(Composer composer) {
            return scale;
        }
    };

    private TypographyLocals() {
    }
}
