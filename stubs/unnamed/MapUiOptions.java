// Stand-in for com.google.maps.android.compose.MapProperties (maps-compose): kept as data.
package unnamed;

public final class MapUiOptions {
    public final boolean isMyLocationEnabled;
    public final MapKind mapType;

    /**
     * Keeps two MapProperties fields; defaults is ignored.
     */
    public MapUiOptions(boolean isMyLocationEnabled, MapKind mapType, int defaults) {
        this.isMyLocationEnabled = isMyLocationEnabled;
        this.mapType = mapType == null ? MapKind.NORMAL : mapType;
    }
}
