// Stand-in for androidx.compose.runtime.ComposerImpl: the composer instance every composition gets (also seen as Composer and UiComposer).
package unnamed;

public class SlotComposer extends UiComposer {
    SlotComposer(CompositionRoot root, UiNode rootNode) {
        super(root, rootNode);
    }

    /** The movable content runs with its parameter (its composition locals are not applied). */
    public void invokeMovableContent(Object content, Object locals, Object parameter, boolean force) {
        Slots.invoke(content, this, parameter);
    }
}
