// Stand-in for Compose names some callers gather under UiKit: mutableStateOf, Modifier.fillMaxHeight-like fill, and a material3 Button with a text label.
package unnamed;

public final class UiKit {
    private UiKit() {
    }

    public static SnapshotMutableState mutableState(Object value) {
        return new SnapshotMutableState(value);
    }

    public static ModifierChain fillParent(Object base) {
        return ModifierChain.element(base, "fillMaxHeight", 1f);
    }

    /** Button(onClick, modifier, enabled, label, ...): a clickable text. */
    public static void actionButton(Object onClick, Object modifier, boolean enabled, String label, Object a5, Object a6, Object a7,
            Composer composer, int changed, int defaults) {
        Texts.button(composer, label, modifier, enabled ? onClick : null);
    }
}
