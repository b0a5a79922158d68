// Stand-in for Play services' LocationSettingsRequest (its location requests, alwaysShow, needBle) under the decompiled name.
package unnamed;

import com.google.android.gms.location.LocationRequest;
import java.util.List;

public final class LocationRequestBatch {
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationRequestBatch(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
