/*
 * The smart search menu tab as one shared instance, labelled with the smart search string, with a
 * fixed name from toString.
 */
package unnamed;

import com.ua.selvirex.antitheft.R;

public final class SmartSearchTab extends MenuTab {
    public static final SmartSearchTab INSTANCE = new SmartSearchTab();

    private SmartSearchTab() {
        super(R.string.smart_search);
    }

    @Override
    public final String toString() {
        return "SmartSearch";
    }
}
