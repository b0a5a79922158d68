/*
 * Defines the single Bluetooth search tab, titled by its string resource, whose toString always
 * returns the fixed text "BluetoothSearch".
 */
package unnamed;

import com.ua.selvirex.antitheft.R;

public final class BluetoothSearchTab extends MenuTab {
    public static final BluetoothSearchTab INSTANCE = new BluetoothSearchTab();

    private BluetoothSearchTab() {
        super(R.string.bluetooth_search);
    }

    @Override
    public final String toString() {
        return "BluetoothSearch";
    }
}
