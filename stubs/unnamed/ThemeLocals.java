// Stand-in for androidx.compose.material3.MaterialTheme.colorScheme (LocalColorScheme) under the name some callers use; hands on to ColorLocals.
package unnamed;

public final class ThemeLocals {
    public static final CompositionLocalKey colors = ColorLocals.LOCAL;

    private ThemeLocals() {
    }
}
