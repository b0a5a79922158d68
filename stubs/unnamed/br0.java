// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt under its obfuscated name br0: t is
// LocalViewConfiguration (no value unless provided).
package unnamed;

public final class br0 {
    public static final LocalKeyHolder t = new LocalKeyHolder(null);

    private br0() {
    }
}
