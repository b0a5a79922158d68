// Stand-in for androidx.compose.ui.graphics.Shape: kept as data.
package unnamed;

public interface Shape extends ShapeValue {
}
