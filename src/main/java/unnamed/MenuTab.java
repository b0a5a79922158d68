/*
 * Each tab subclass supplies its title as a string resource id through this package-private
 * constructor.
 */
package unnamed;

/**
 * A tab of the main screen: smart search, global search, Bluetooth search or settings.
 */
public abstract class MenuTab {
    public final int titleRes;

    MenuTab(int titleRes) {
        this.titleRes = titleRes;
    }
}
