// Stand-in for Compose runtime and material3 calls some callers gather under ComposeHelpers: mutableStateOf, rememberCoroutineScope, LaunchedEffect, DisposableEffect, collectAsState, Dialog and a Button with a text label.
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static SnapshotMutableState stateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    /**
     * Every call gives a new scope from Effects.newScope() and remembers nothing, unlike
     * rememberCoroutineScope, which keeps one scope per call site.
     */
    public static kotlinx.coroutines.CoroutineScope compositionScope(Composer composer) {
        return Effects.newScope();
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        Effects.launched(block, composer, key);
    }

    public static void launchedEffectTwoKeys(Object key1, Object key2, Object block, Composer composer) {
        Effects.launched(block, composer, key1, key2);
    }

    public static void disposableEffect(Object key, Object effect, Composer composer) {
        Effects.disposable(effect, composer, key);
    }

    public static SnapshotMutableState collectAsState(Object flow, Composer composer) {
        return Effects.collect(flow, null, composer);
    }

    /** Dialog(onDismissRequest, properties, content): the content shown in an Android dialog. */
    public static void dialog(Object onDismiss, Object properties, Object content, Composer composer, int changed, int defaults) {
        // The properties argument is ignored here, unlike Dialog, which applies it.
        UiNode node = new UiNode(UiNode.DIALOG);
        node.onDismiss = onDismiss;
        composer.emitContainer(node, () -> Slots.invoke(content, composer, null));
    }

    /** Button(onClick, modifier, enabled, text = stringResource(textId), ...). */
    public static void primaryButton(Object onClick, Object modifier, boolean enabled, int textId, Object a5, Object a6, Object a7,
            Composer composer, int changed, int defaults) {
        // The enabled argument is ignored here, so the button is never disabled as Button would
        // be.
        Texts.button(composer, composer.getContext().getString(textId), modifier, onClick);
    }
}
