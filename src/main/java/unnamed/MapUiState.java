/*
 * Immutable snapshot of the map screen, replaced whole on each change. Only selectedItem,
 * timestamp and cameraTarget can be swapped through copy. Every other field is carried over
 * unchanged, including the same items and previousLocations list objects.
 */
package unnamed;

import com.ua.selvirex.antitheft.models.GlobalSearchSettings;

import java.util.List;

/** The state of the map screen: the devices, the selected one, its day of history and the camera. */
public final class MapUiState implements UiState {
    public final boolean isLoading;
    public final boolean animate;
    public final MapItem selectedItem;
    public final Timestamp timestamp;
    public final List items;
    public final List previousLocations;
    public final CameraTarget cameraTarget;
    public final boolean ready;
    public final boolean hasLocation;
    public final GlobalSearchSettings settings;
    public final String searchText;

    public MapUiState(boolean isLoading, boolean animate, MapItem selectedItem, Timestamp timestamp, List items,
            List previousLocations, CameraTarget cameraTarget, boolean ready, boolean hasLocation,
            GlobalSearchSettings settings, String searchText) {
        this.isLoading = isLoading;
        this.animate = animate;
        this.selectedItem = selectedItem;
        this.timestamp = timestamp;
        this.items = items;
        this.previousLocations = previousLocations;
        this.cameraTarget = cameraTarget;
        this.ready = ready;
        this.hasLocation = hasLocation;
        this.settings = settings;
        this.searchText = searchText;
    }

    /** A copy with the selected item (bit 4 clear), the timestamp (bit 8 clear) and the camera (bit 64 clear) replaced. */
    public static MapUiState copy$default(MapUiState state, MapItem selectedItem, Timestamp timestamp, CameraTarget cameraTarget, int mask) {
        // A set bit keeps the old field and a clear bit takes the argument. For mask 12 (4|8),
        // selectedItem and timestamp stay and only the camera becomes cameraTarget. Mask 0
        // replaces all three, so a null argument then clears that field.
        return new MapUiState(state.isLoading, state.animate, (mask & 4) != 0 ? state.selectedItem : selectedItem,
                (mask & 8) != 0 ? state.timestamp : timestamp, state.items, state.previousLocations,
                (mask & 64) != 0 ? state.cameraTarget : cameraTarget, state.ready, state.hasLocation, state.settings,
                state.searchText);
    }

    /**
     * Same rule as copy$default, with the mask passed straight through.
     */
    public static MapUiState copy(MapUiState state, MapItem selectedItem, Timestamp timestamp, CameraTarget cameraTarget, int mask) {
        return copy$default(state, selectedItem, timestamp, cameraTarget, mask);
    }
}
