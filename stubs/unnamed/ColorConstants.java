// Stand-in for androidx.compose.ui.graphics.Color.Unspecified under the name the code uses (packed as Compose packs it).
package unnamed;

public final class ColorConstants {
    public static final long DEFAULT = 16L;

    private ColorConstants() {
    }
}
