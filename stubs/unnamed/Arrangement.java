// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal/Vertical: kept as data.
package unnamed;

public class Arrangement {
    public final String name;

    public Arrangement(String name) {
        this.name = name;
    }
}
