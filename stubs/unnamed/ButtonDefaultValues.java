// Stand-in for androidx.compose.material3.ButtonDefaults: kept as data.
package unnamed;

public final class ButtonDefaultValues {
    public static final ButtonDefaultValues INSTANCE = new ButtonDefaultValues();

    private ButtonDefaultValues() {
    }
}
