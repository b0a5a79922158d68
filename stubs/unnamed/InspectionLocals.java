// Stand-in for androidx.compose.ui.platform.InspectionModeKt.LocalInspectionMode under the name some callers use: never in inspection mode.
package unnamed;

public final class InspectionLocals {
    public static final CompositionLocalKey INSPECTION_MODE = new CompositionLocalKey() {
        @Override
        protected Object defaultValue(Composer composer) {
            return Boolean.FALSE;
        }
    };

    private InspectionLocals() {
    }
}
