// Stand-in for androidx.compose.foundation.layout.Arrangement.Top under the name some callers use.
package unnamed;

public final class ArrangementDefaults {
    public static final VerticalArrangement top = new VerticalArrangement("Top");

    private ArrangementDefaults() {
    }
}
