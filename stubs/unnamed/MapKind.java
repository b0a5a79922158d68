// Stand-in for com.google.maps.android.compose.MapType (maps-compose).
package unnamed;

public enum MapKind {
    NONE, NORMAL, SATELLITE, TERRAIN, HYBRID
}
