// Stand-in for Compose calls some callers gather under SharedComposeUtils: rememberSaveable and the material3 dialog tokens.
package unnamed;

public final class SharedComposeUtils {
    public static final String DIALOG_SHAPE = "DialogShape";
    public static final String DIALOG_CONTAINER_COLOR = "DialogContainerColor";
    public static final String DIALOG_ICON_COLOR = "DialogIconColor";
    public static final String DIALOG_TITLE_COLOR = "DialogTitleColor";
    public static final String DIALOG_TEXT_COLOR = "DialogTextColor";

    private SharedComposeUtils() {
    }

    public static Object rememberSaveable(Object[] inputs, Object saver, Object init, Composer composer, int changed) {
        // saver goes unused; Compose's rememberSaveable saves and restores the value through it.
        return SaveableHelpers.rememberSimple(inputs, init, composer);
    }
}
