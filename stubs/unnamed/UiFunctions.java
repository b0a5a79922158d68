// Stand-in for Compose calls some callers gather under UiFunctions: collectAsState, a filled Button with a text label, Modifier.background; and navigation's route id of a serializer (hashOfSerializer).
package unnamed;

public final class UiFunctions {
    private UiFunctions() {
    }

    public static SnapshotMutableState collectState(Object flow, Composer composer) {
        return Effects.collect(flow, null, composer);
    }

    public static void filledButton(Object onClick, Object modifier, boolean enabled, int textId, long color, Object a6, boolean a7, Object a8,
            Composer composer, int changed, int defaults) {
        // Enabled and colour are ignored, so a disabled button still clicks, unlike material3
        // Button.
        Texts.button(composer, composer.getContext().getString(textId), modifier, onClick);
    }

    public static ModifierChain background(Object base, long color, Object shape) {
        return ModifierChain.element(base, "background", color, shape);
    }

    /** androidx.navigation's generateHashCode(serializer): the id a serializable route gets. */
    public static int hashOfSerializer(kotlinx.serialization.KSerializer<?> serializer) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = serializer.getDescriptor();
        int hash = descriptor.getSerialName().hashCode();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            hash = 31 * hash + descriptor.getElementName(i).hashCode();
        }
        return hash;
    }
}
