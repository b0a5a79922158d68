// Hands on to kotlin.ranges.RangesKt.coerceIn (clamp), android.location.Location.distanceBetween (distance), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope (lifecycleScope) and androidx.compose.ui.input.key's KeyEvent.type (getActionType: 2 down, 1 up, 0 other).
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

    public static float clamp(float value, float minimum, float maximum) {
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

    /** Compose's KeyEventType of an Android key event: KeyDown 2, KeyUp 1, Unknown 0. */
    public static int getActionType(android.view.KeyEvent event) {
        int action = event.getAction();
        return action == android.view.KeyEvent.ACTION_DOWN ? 2 : action == android.view.KeyEvent.ACTION_UP ? 1 : 0;
    }
}
