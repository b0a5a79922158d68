// Stand-in for com.google.maps.android.compose.MapUiSettings (maps-compose): kept as data.
package unnamed;

public final class MapDisplaySettings {
    public final int defaults;

    public MapDisplaySettings(int defaults) {
        this.defaults = defaults;
    }
}
