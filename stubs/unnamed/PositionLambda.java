// Stand-in for the camera block the caller hands maps-compose's rememberCameraPositionState (position = CameraPosition.fromLatLngZoom(target, zoom)) under the name ComposeScreenRenderer uses; the camera keeps the target.
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.functions.Function1;

public final class PositionLambda implements Function1<Object, Object> {
    public final LatLng target;
    public final int kind;

    public PositionLambda(LatLng target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        ((MapCameraState) state).position = target;
        return kotlin.Unit.INSTANCE;
    }
}
