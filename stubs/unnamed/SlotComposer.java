// Stand-in for androidx.compose.runtime.ComposerImpl: the composer instance every composition gets (also seen as Composer and UiComposer).
package unnamed;

public class SlotComposer extends UiComposer {
    SlotComposer(CompositionRoot root, UiNode rootNode) {
        super(root, rootNode);
    }
}
