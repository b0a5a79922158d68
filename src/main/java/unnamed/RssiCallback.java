/*
 * GATT callback that logs each successful remote RSSI read and, while the classifier is active,
 * reports it as a change from the last stored reading.
 */
package unnamed;
import kotlin.jvm.internal.Ref;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

public final class RssiCallback extends BluetoothGattCallback {
    public final StateListener consumer;
    public final Ref.ObjectRef rssiHolder;
    public final DeviceClassifier classifier;

    public RssiCallback(StateListener stateListener, DeviceClassifier deviceClassifier, Ref.ObjectRef valueRef) {
        this.consumer = stateListener;
        this.classifier = deviceClassifier;
        this.rssiHolder = valueRef;
    }

    @Override
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // Failed reads neither emit nor update the stored value.
        if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
            Tracker.logger.log(Messages.format(rssi, "onReadRemoteRssi: Rssi[", "]"));
            // The event is sent only when the consumer is attached and the classifier state equals
            // ActiveState.INSTANCE.
            if (ResultUtils.isAttached(this.consumer) && Checks.areEqual(this.classifier.state.getValue(), ActiveState.INSTANCE)) {
                // The first value is the previous reading, which is null on the very first
                // success. Reads of -60 and then -55 give a second event of (-60, -55).
                this.consumer.onEvent(new RssiEvent((Integer) this.rssiHolder.element, rssi));
            }
            // The reading is stored even when no event was sent, so the next event always compares
            // against the latest successful read.
            this.rssiHolder.element = Integer.valueOf(rssi);
        }
    }
}
