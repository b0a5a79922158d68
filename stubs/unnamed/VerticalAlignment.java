// Stand-in for androidx.compose.ui.Alignment.Vertical: kept as data.
package unnamed;

public class VerticalAlignment extends Alignment {
    public VerticalAlignment(String name) {
        super(name);
    }
}
