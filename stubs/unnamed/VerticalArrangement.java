// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical: kept as data.
package unnamed;

public class VerticalArrangement extends Arrangement {
    public VerticalArrangement(String name) {
        super(name);
    }
}
