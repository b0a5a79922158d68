// Stand-in for androidx.compose.runtime.Composer under a second name some callers use (the same composer, see Composer).
package unnamed;

public class UiComposer extends Composer {
    UiComposer(CompositionRoot root, UiNode rootNode) {
        super(root, rootNode);
    }
}
