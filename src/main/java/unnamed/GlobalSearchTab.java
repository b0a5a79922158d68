/*
 * A single menu tab for global search, titled by the global_search string, that prints as
 * GlobalSearch.
 */
package unnamed;

import com.ua.selvirex.antitheft.R;

public final class GlobalSearchTab extends MenuTab {
    public static final GlobalSearchTab INSTANCE = new GlobalSearchTab();

    private GlobalSearchTab() {
        super(R.string.global_search);
    }

    @Override
    public final String toString() {
        return "GlobalSearch";
    }
}
