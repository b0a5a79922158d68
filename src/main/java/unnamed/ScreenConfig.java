/*
 * Immutable holder of the single ScreenMode that decides the main layout.
 */
package unnamed;

/**
 * The layout the main screen is shown in; MainActivity.sendScreenState picks the route content by it.
 */
public final class ScreenConfig {
    public final ScreenMode layoutMode;

    public ScreenConfig(ScreenMode layoutMode) {
        this.layoutMode = layoutMode;
    }
}
