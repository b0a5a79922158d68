// Stand-in for Compose calls some callers gather under UiFunctions: collectAsState, a filled Button with a text label, Modifier.background.
package unnamed;

public final class UiFunctions {
    private UiFunctions() {
    }

    public static SnapshotMutableState collectState(Object flow, Composer composer) {
        return Effects.collect(flow, null, composer);
    }

    public static void filledButton(Object onClick, Object modifier, boolean enabled, int textId, long color, Object a6, boolean a7, Object a8,
            Composer composer, int changed, int defaults) {
        Texts.button(composer, composer.getContext().getString(textId), modifier, onClick);
    }

    public static ModifierChain background(Object base, long color, Object shape) {
        return ModifierChain.element(base, "background", color, shape);
    }
}
