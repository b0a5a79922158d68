/*
 * Turns six inputs (a search query, a selection flag, user settings, a loading flag, the map items
 * and an animate flag) into the next screen state for the location history view model. Each call
 * to invoke builds a fresh instance that holds the inputs and runs invokeSuspend at once. That
 * method reads the view model's current MapUiState to carry over the selected item, camera target
 * and timestamp. It picks a camera target by comparing that previous state with the newly matched
 * item. The result is an IdleState, a NoSelectionState or a new MapUiState.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.ua.selvirex.antitheft.models.GlobalSearchSettings;
import com.ua.selvirex.antitheft.models.UserSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function7;

/**
 * The six inputs and the continuation arrive untyped through Function7 and are cast in invoke.
 */
public final class MapStateUpdateContinuation extends SuspendLambdaBase implements Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These fields are written only by invoke on a new instance and are copied to locals once, at
     * the start of invokeSuspend.
     */
    public SearchQuery query;
    public boolean hasSelection;
    public UserSettings config;
    public boolean isLoading;
    public List items;
    public boolean animate;
    public final LocationHistoryViewModel viewModel;

    public MapStateUpdateContinuation(LocationHistoryViewModel viewModel, Continuation continuation) {
        super(7, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object query, Object hasSelection, Object config, Object isLoading, Object items,
            Object animate, Object continuation) {
        // Each call gets its own instance, so the inputs of separate invocations never share
        // fields. A null Boolean argument fails on unboxing.
        MapStateUpdateContinuation lambda = new MapStateUpdateContinuation(this.viewModel, (Continuation) continuation);
        lambda.query = (SearchQuery) query;
        lambda.hasSelection = (Boolean) hasSelection;
        lambda.config = (UserSettings) config;
        lambda.isLoading = (Boolean) isLoading;
        lambda.items = (List) items;
        lambda.animate = (Boolean) animate;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SearchQuery query = this.query;
        boolean hasSelection = this.hasSelection;
        UserSettings config = this.config;
        boolean isLoading = this.isLoading;
        List items = this.items;
        boolean animate = this.animate;
        CoroutineUtils.throwOnFailure(result);
        // With no selection the map goes idle without scanning the items.
        if (!hasSelection) {
            return IdleState.INSTANCE;
        }
        // Only the first item whose selected flag is set counts. Any later selected items are
        // ignored.
        Iterator iterator = items.iterator();
        Object selected = null;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (((MapItem) obj).selected) {
                selected = obj;
                break;
            }
        }
        MapItem item = (MapItem) selected;
        // Selection is on, but no item carries the flag.
        if (item == null) {
            return NoSelectionState.INSTANCE;
        }
        LocationHistoryViewModel loc = this.viewModel;
        Object value = loc.uiState.getValue();
        // Any other state type counts as no previous state, so the defaults below apply.
        MapUiState s = (MapUiState) (value instanceof MapUiState ? (MapUiState) value : null);
        MapItem selectedItem = s != null ? s.selectedItem : null;
        CameraTarget currentTarget = MapDefaults.INSTANCE;
        if (s != null) {
            currentTarget = s.cameraTarget;
        }
        // Finds, among the new items, the one matching the previously selected item's id. It
        // passes null when nothing was selected before.
        MapItem match = LocationHistoryViewModel.findTarget(selectedItem != null ? selectedItem.id : null, items);
        Timestamp ts = s != null ? s.timestamp : null;
        Timestamp currentTs = null;
        // A timestamp is carried over only if the previous state had one, and it is resolved again
        // against the matched item.
        if (ts != null) {
            long time = ts.time;
            currentTs = LocationHistoryViewModel.resolveTimestamp(loc, match, Long.valueOf(time), 0);
        }
        List prevLocs = null;
        // Assigns inside the condition. The list falls back to empty when there is no previous
        // state or its list is null.
        if (s == null || (prevLocs = s.previousLocations) == null) {
            prevLocs = java.util.Collections.emptyList();
        }
        // Keeps only items that have a location, in item order.
        ArrayList locations = new ArrayList();
        Iterator iter2 = items.iterator();
        while (iter2.hasNext()) {
            MapItem it = (MapItem) iter2.next();
            MapItemLocation loc2 = it.location;
            if (loc2 != null) {
                locations.add(loc2);
            }
        }
        CameraTarget newCamera = currentTarget;
        boolean shouldAnimate;
        cameraUpdate: {
            // The camera is recomputed only while it still sits at the default with no timestamp.
            // Otherwise the current target is kept unchanged.
            boolean noStateChange = currentTarget.equals(MapDefaults.INSTANCE) && currentTs == null;
            if (noStateChange) {
                MapItemLocation loc3 = selectedItem != null ? selectedItem.location : null;
                LatLng ll1 = loc3 != null ? loc3.latLng : null;
                MapItemLocation loc4 = match != null ? match.location : null;
                LatLng ll2 = loc4 != null ? loc4.latLng : null;
                // If the match is at the same point and time as the previous selection (two nulls
                // count as equal), the view is framed from scratch.
                if (ObjectsUtils.equal(ll1, ll2)) {
                    MapItemLocation loc5 = selectedItem != null ? selectedItem.location : null;
                    Long timeMillis = loc5 != null ? loc5.timeMillis : null;
                    MapItemLocation loc6 = match != null ? match.location : null;
                    Long timeMillis2 = loc6 != null ? loc6.timeMillis : null;
                    if (ObjectsUtils.equal(timeMillis, timeMillis2)) {
                        // Framing from the locations happens only when no previous locations are
                        // recorded. In every other case this path falls back to the default
                        // camera.
                        if (!locations.isEmpty() && prevLocs.isEmpty() && !items.isEmpty()) {
                            // A single location is centered directly.
                            if (locations.size() == 1) {
                                MapItemLocation one = (MapItemLocation) ListUtils.first(locations);
                                LatLng latLng = one.latLng;
                                long time2 = one.timeMillis;
                                newCamera = new PointCameraTarget(latLng, time2, false);
                                shouldAnimate = true;
                                break cameraUpdate;
                            }
                            ArrayList latLngs = new ArrayList(locations.size());
                            int size = locations.size();
                            int i = 0;
                            while (i < size) {
                                Object locInMap = locations.get(i);
                                i++;
                                MapItemLocation mil = (MapItemLocation) locInMap;
                                latLngs.add(mil.latLng);
                            }
                            // Measures from the last point to every point, including itself at
                            // distance 0. For example, points [A, B] with d(B, A) = 150 give a
                            // maximum of 150, which exceeds 100 and selects bounds.
                            LatLng anchorLat = (LatLng) ListUtils.last(latLngs);
                            double maxDistKm;
                            if (anchorLat != null) {
                                Iterator it4 = latLngs.iterator();
                                if (!it4.hasNext()) {
                                    ExhaustiveHelper.noSuchElement();
                                    return null;
                                }
                                maxDistKm = GeoDistance.distance(anchorLat, (LatLng) it4.next());
                                while (it4.hasNext()) {
                                    double d = GeoDistance.distance(anchorLat, (LatLng) it4.next());
                                    maxDistKm = Math.max(maxDistKm, d);
                                }
                            } else {
                                maxDistKm = 0.0;
                            }
                            // Widely spread locations are fitted as bounds, otherwise the camera centers on one
                            if (maxDistKm > 100.0) {
                                List pointsList = latLngs;
                                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                                for (Object point : pointsList) {
                                    boundsBuilder.include((LatLng) point);
                                }
                                LatLngBounds bounds = boundsBuilder.build();
                                newCamera = new BoundsCameraTarget(bounds);
                            } else {
                                // For nearby points the camera centers on the first location, not
                                // on the last point used for measuring.
                                MapItemLocation first = (MapItemLocation) ListUtils.first(locations);
                                LatLng latLng = first.latLng;
                                long time2 = first.timeMillis;
                                newCamera = new PointCameraTarget(latLng, time2, false);
                            }
                            shouldAnimate = true;
                            break cameraUpdate;
                        }
                        shouldAnimate = true;
                        newCamera = MapDefaults.INSTANCE;
                        break cameraUpdate;
                    }
                }
                // The selection moved, so the camera points at the match with the flag set to
                // true, or goes to the default if the match has no location.
                MapItemLocation loc7 = match != null ? match.location : null;
                if (loc7 != null) {
                    LatLng latLng = loc7.latLng;
                    long timestamp = loc7.timeMillis;
                    shouldAnimate = true;
                    newCamera = new PointCameraTarget(latLng, timestamp, true);
                } else {
                    shouldAnimate = true;
                    newCamera = MapDefaults.INSTANCE;
                }
            } else {
                // Keeps currentTarget, which newCamera already holds.
                shouldAnimate = true;
            }
        }
        // Collected the same way as locations and stored in the state as the path.
        ArrayList pathLocations = new ArrayList();
        Iterator iterPoints = items.iterator();
        while (iterPoints.hasNext()) {
            Object o = iterPoints.next();
            MapItemLocation ml = ((MapItem) o).location;
            if (ml != null) {
                pathLocations.add(ml);
            }
        }
        boolean ready = LocationPermissionsKt.hasLocationPermission(loc.permissionChecker);
        // Every branch above sets shouldAnimate to true, so hasLocation ends up true exactly when
        // the selected item has a location.
        boolean hasLocation = shouldAnimate;
        if (item.location == null) {
            hasLocation = false;
        }
        GlobalSearchSettings settings = config.getGlobalSearchSettings();
        String searchText = "";
        // Assigns inside the condition, so searchText stays empty when the query or its text is
        // null.
        if (query != null && (searchText = query.text) == null) {
            searchText = "";
        }
        // The state's selected item is the matched item, not the flagged item found above.
        return new MapUiState(isLoading, animate, match, currentTs, items, pathLocations, newCamera, ready, hasLocation, settings, searchText);
    }
}
