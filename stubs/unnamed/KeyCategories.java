// Stand-in for the modifier sets of androidx.compose.foundation.text's key mappings, as StatusBase.getKeyCategory
// packs them (alt 1, ctrl 2, meta 4, shift 8): the line-navigation table's shift+alt, the editing table's none and
// shift+meta.
package unnamed;

public final class KeyCategories {
    public static final int lineNavigation = 9;
    public static final int editing = 0;
    public static final int charDeletion = 12;

    private KeyCategories() {
    }
}
