// Stand-in for androidx.compose.ui.graphics.Shape as some callers name it: kept as data.
package unnamed;

public interface ShapeValue {
}
