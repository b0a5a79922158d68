/*
 * Supplies one of three Bluetooth objects on demand, chosen by kind: the system BluetoothManager,
 * that manager's adapter, or the adapter's LE scanner. Kind 1 reads the host's managerLazy, and
 * any other nonzero kind goes through host.getBluetoothAdapter().
 */
package unnamed;

import android.bluetooth.BluetoothManager;

@SuppressWarnings("all")
public final class BluetoothServiceProvider implements Provider2 {
    public final int kind;
    public final BluetoothHelper host;

    public BluetoothServiceProvider(BluetoothHelper bluetoothHelper, int i) {
        this.kind = i;
        this.host = bluetoothHelper;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object systemService = this.host.context.getSystemService("bluetooth");
                // Fails fast with a NullPointerException when the device has no Bluetooth service.
                systemService.getClass();
                return (BluetoothManager) systemService;
            case 1:
                return ((BluetoothManager) this.host.managerLazy.getValue()).getAdapter();
            default:
                return this.host.getBluetoothAdapter().getBluetoothLeScanner();
        }
    }
}
