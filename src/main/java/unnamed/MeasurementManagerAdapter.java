/*
 * Wraps a platform MeasurementManager by passing it to MeasurementManagerBase and adds nothing
 * more.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerAdapter extends MeasurementManagerBase {
    public MeasurementManagerAdapter(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
