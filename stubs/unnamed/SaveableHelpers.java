// Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable, RememberKt.remember and foundation Image(painter) under the name some callers use.
package unnamed;

import java.util.Arrays;

public final class SaveableHelpers {
    private SaveableHelpers() {
    }

    /** rememberSaveable(inputs, saver, init): remembered in the current group (kept while the composition lives). */
    public static Object rememberSaveable(Object[] inputs, Object saver, Object init, Composer composer, int changed) {
        // The saver goes unused and nothing reaches a SaveableStateRegistry, so nothing is
        // restored after the activity is recreated, as Compose's would be.
        return rememberSimple(inputs, init, composer);
    }

    /** rememberSaveable(inputs, init). */
    public static Object rememberSaveable(Object[] inputs, Object init, Composer composer) {
        return rememberSimple(inputs, init, composer);
    }

    /** remember(inputs, calculation). */
    @SuppressWarnings("unchecked")
    public static Object rememberSimple(Object[] inputs, Object calculation, Composer composer) {
        boolean changedInputs = composer.changed(Arrays.asList(inputs));
        Object value = composer.rememberedValue();
        if (changedInputs || value == ComposerEmpty.INSTANCE) {
            value = ((kotlin.jvm.functions.Function0<Object>) calculation).invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    /** Image(painter, contentDescription, ...): a placeholder view. */
    public static void showImage(Object painter, String contentDescription, int unused, Composer composer, int changed, int defaults) {
        Texts.image(composer, contentDescription, null);
    }
}
