// Stand-in for androidx.compose.runtime.Composer.Empty, the marker that rememberedValue() returns for an empty slot.
package unnamed;

public final class ComposerEmpty implements EmptyMarker, EmptySlot, SlotMarker {
    public static final ComposerEmpty INSTANCE = new ComposerEmpty();
    public static final ComposerEmpty EMPTY = INSTANCE;

    private ComposerEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
