// Stand-in for maps-compose's default rememberCameraPositionState init under the name ComposeScreenRenderer uses: a camera state at CameraPositionState's default target (0, 0).
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0<Object> {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    static MapCameraState camera() {
        return new MapCameraState(new LatLng(0.0, 0.0));
    }

    @Override
    public Object invoke() {
        return camera();
    }
}
