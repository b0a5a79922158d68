// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt: LocalViewConfiguration (no value unless provided).
package unnamed;

public final class PlatformCompositionLocals {
    public static final LocalKeyHolder LocalViewConfiguration = new LocalKeyHolder(null);

    private PlatformCompositionLocals() {
    }
}
