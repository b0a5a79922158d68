// Stand-in for androidx.compose.runtime's SnapshotStateKt (mutableStateOf, rememberUpdatedState) and EffectsKt
// (LaunchedEffect) under the merged name some callers use; hands on to SnapshotMutableState and Effects.
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static MutableValue mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    /** rememberUpdatedState(value): the remembered state, set to value on each composition. Callbacks read it, not
     * the composition, so setting it composes nothing again. */
    public static MutableValue rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerEmpty.INSTANCE) {
            state = new UpdatedState();
            composer.updateRememberedValue(state);
        }
        ((MutableValue) state).setValue(value);
        return (MutableValue) state;
    }

    /**
     * A plain volatile field: unlike the mutableStateOf behind Compose's rememberUpdatedState,
     * changing it notifies no reader.
     */
    private static final class UpdatedState implements MutableStateHolder {
        private volatile Object value;

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            this.value = value;
        }
    }

    /** LaunchedEffect(keys, block). */
    public static void launchedEffect(Object[] keys, Object block, Composer composer) {
        Effects.launched(block, composer, keys);
    }
}
