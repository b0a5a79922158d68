// Stand-in for androidx.compose.runtime's SnapshotStateKt (mutableStateOf, rememberUpdatedState) and EffectsKt
// (LaunchedEffect) under the merged name some callers use; hands on to SnapshotMutableState and Effects.
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static MutableValue mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    /** rememberUpdatedState(value): the remembered state, set to value on each composition. */
    public static MutableValue rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerEmpty.INSTANCE) {
            state = mutableStateOf(value);
            composer.updateRememberedValue(state);
        }
        ((MutableValue) state).setValue(value);
        return (MutableValue) state;
    }

    /** LaunchedEffect(keys, block). */
    public static void launchedEffect(Object[] keys, Object block, Composer composer) {
        Effects.launched(block, composer, keys);
    }
}
