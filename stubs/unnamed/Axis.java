// Stand-in for androidx.compose.foundation.gestures.Orientation under the name ComposeScreenRenderer uses.
package unnamed;

public enum Axis {
    Vertical,
    Horizontal
}
