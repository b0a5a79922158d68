// Stand-in for androidx.compose.ui.layout.Measurable (see MeasureScope).
package unnamed;

public interface Measurable {
    Placeable measure(long constraints);
}
