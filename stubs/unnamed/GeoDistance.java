// Hands on to kotlin.ranges.RangesKt.coerceIn (clamp), android.location.Location.distanceBetween (distance) and androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope (lifecycleScope).
package unnamed;

import android.location.Location;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.model.LatLng;

import kotlin.ranges.RangesKt;

public final class GeoDistance {
    private GeoDistance() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** owner.lifecycleScope */
    public static CoroutineScopeHolder getLifecycleScope(LifecycleOwner owner) {
        return new CoroutineScopeHolder(owner);
    }

    public static CoroutineScopeHolder lifecycleScope(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }

    /** Distance in metres between two points (android.location.Location.distanceBetween). */
    public static double distance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
