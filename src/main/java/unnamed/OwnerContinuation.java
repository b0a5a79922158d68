/*
 * Holds resume state for DeviceLocationSync.disableDevice: when resumed, it stores the result,
 * sets the sign bit of label and calls disableDevice again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceLocationSync deviceLocationSync;

    public OwnerContinuation(DeviceLocationSync deviceLocationSync, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.deviceLocationSync = deviceLocationSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.deviceLocationSync.disableDevice(this);
    }
}
