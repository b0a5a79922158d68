// Stand-in for androidx.compose.foundation.ClickableKt.clickable(modifier, enabled, onClickLabel, role, onClick) under the name some callers use.
package unnamed;

public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    public static ModifierChain clickable(Object base, boolean enabled, String onClickLabel, Object role, Object onClick, int defaults) {
        // enabled, onClickLabel and role are not passed on; Compose's clickable ignores clicks
        // while enabled is false.
        return Modifiers.clickable(base, onClick);
    }
}
