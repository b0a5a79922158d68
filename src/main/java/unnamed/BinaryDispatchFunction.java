/*
 * Adapts a device item to a two-argument callback that renders it with a composer, picking one of
 * two rendering calls by a fixed mode: mode 0 calls ContextUtils.deviceItemRow, and any other mode
 * calls ComposableLambdas.deviceItemDetails.
 */
package unnamed;

public final class BinaryDispatchFunction implements BinaryFunction {
    public final int mode;

    public final BluetoothDeviceItem device;

    public final int flags;

    /**
     * The parameter order differs from the field order: the int i becomes flags and i2 becomes
     * mode.
     */
    public BinaryDispatchFunction(BluetoothDeviceItem bluetoothDeviceItem, int i, int i2) {
        this.mode = i2;
        this.device = bluetoothDeviceItem;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        int flags = this.flags;
        BluetoothDeviceItem device = this.device;
        switch (this.mode) {
            case 0:
                // flags | 1 forces the low bit on before StatusBase.updateChangedFlags, so stored
                // flags 6 are passed as 7.
                ContextUtils.deviceItemRow(device, composer, StatusBase.updateChangedFlags(flags | 1));
                return unitValue;

            default:
                ComposableLambdas.deviceItemDetails(device, composer, StatusBase.updateChangedFlags(flags | 1));
                return unitValue;
        }
    }
}
