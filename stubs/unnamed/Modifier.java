// Stand-in for androidx.compose.ui.Modifier: a chain of elements kept as data (only a click element is acted on).
package unnamed;

public interface Modifier {
    default ModifierChain then(Object other) {
        return ModifierChain.join(this, other);
    }
}
