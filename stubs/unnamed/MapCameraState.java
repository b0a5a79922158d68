// Stand-in for com.google.maps.android.compose.CameraPositionState (maps-compose): the camera position kept as data.
package unnamed;

public class MapCameraState {
    public static final StateSaver SAVER = new StateSaver() {
    };

    public Object position;

    public MapCameraState(Object position) {
        this.position = position;
    }
}
