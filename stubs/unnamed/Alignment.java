// Stand-in for androidx.compose.ui.Alignment (and its Horizontal form): kept as data.
package unnamed;

public class Alignment {
    public final String name;

    public Alignment(String name) {
        this.name = name;
    }
}
