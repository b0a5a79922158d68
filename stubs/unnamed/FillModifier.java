// Stand-in for androidx.compose.foundation.layout.FillElement (a Modifier) as some callers name it.
package unnamed;

public interface FillModifier extends UiModifier {
}
