package unnamed;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.enums.LocationDetectionState;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LocationHistoryViewModel extends BaseViewModel {
  public final DeviceLocationSync deviceLocationSync;
  public final PermissionChecker geocoder;
  public final UiStateAdapter uiStateFlow;
  public final MutableStateFlow uiState;
  public final PermissionRequester requestChannel;
  public final AlarmStatusSource analytics;
  public final Analytics resourceProvider;
  public final WorkManagerHandle workManager;
  public final Flow requestFlow;
  public final UserSessionManager repository;

  public LocationHistoryViewModel(DeviceLocationSync deviceLocationSync, PermissionChecker geocoder,
      UserSessionManager repository, AlarmStatusSource analytics,
      Analytics resourceProvider, WorkManagerHandle workManager) {
    this.deviceLocationSync = deviceLocationSync;
    this.geocoder = geocoder;
    this.repository = repository;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
    this.workManager = workManager;
    MutableStateFlow uiState = MutableStateFactory.create(NoSelectionState.INSTANCE);
    this.uiState = uiState;
    this.uiStateFlow = new UiStateAdapter(uiState);
    PermissionRequester requestChannel = new PermissionRequester(ChannelFactory.channel(0, 7, null));
    this.requestChannel = requestChannel;
    this.requestFlow = AsyncBuilders.asFlow(requestChannel);
    CoroutineDispatcher dispatcher = DispatcherDefaults.DEFAULT;
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null,
        new SyncLambda(this, null, 0), 2);
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null,
        new SyncLambda(this, null, 1), 2);
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null,
        new SyncLambda(this, null, 2), 2);
  }

  public static final Timestamp resolveTimestamp(LocationHistoryViewModel viewModel, MapItem item, Long selectedDay, int offset) {
    Object locations;
    Timestamp noResult = null;
    if (item == null) {
      locations = noResult;
    } else {
      boolean hasLocations = item.locations.isEmpty() ? false : true;
      if (hasLocations) {
        locations = item.locations;
      } else {
        locations = noResult;
      }
    }
    if (locations == null) {
      return noResult;
    }
    // Group the locations by the start of their day
    LinkedHashMap groups = new LinkedHashMap();
    Iterator it = ((Iterable) locations).iterator();
    while (it.hasNext()) {
      MapItemLocation next = (MapItemLocation) it.next();
      long timestamp = next.timeMillis;
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      Long dayStart = calendar.getTimeInMillis();
      Object dayGroup = groups.get(dayStart);
      if (dayGroup == null) {
        dayGroup = new ArrayList();
        groups.put(dayStart, dayGroup);
      }
      ((List) dayGroup).add(next);
    }
    List dates = ListUtils.toList(groups.keySet());

    int idx = dates.indexOf(selectedDay) + offset;
    int min = 0;
    int max = dates.size() - 1;
    int safeIdx = GeoDistance.clamp(idx, min, max);
    long selectedTimestamp = ((Number) dates.get(safeIdx)).longValue();

    long now = System.currentTimeMillis();
    long diff = now - selectedTimestamp;

    Object headerText = diff >= 86400000L || !isSameDay(selectedTimestamp, now)
        ? diff >= 172800000L || !isSameDay(selectedTimestamp, now - 86400000L)
        ? new PlainText(Objects.requireNonNull(DateFormat.getDateInstance(3).format(new Date(selectedTimestamp))))
        : new ValueFormat(R.string.yesterday, new Object[0])
        : new ValueFormat(R.string.today, new Object[0]);

    Object dayEntries = groups.get(selectedTimestamp);
    if (dayEntries == null) {
      dayEntries = EmptyList.INSTANCE;
    }
    List locationsList = (List) dayEntries;

    int placeRadius = item.radius;
    ArrayList items = new ArrayList();
    ArrayList group = new ArrayList();
    Iterator iter = ListUtils.ordered(locationsList).iterator();

    long groupStartTimestamp = 0L;
    long groupEndTimestamp = 0L;

    // Consecutive points closer than 50 m to the previous one form one entry
    while (iter.hasNext()) {
      MapItemLocation location = (MapItemLocation) iter.next();

      if (group.isEmpty()) {
        groupStartTimestamp = location.timeMillis;
        groupEndTimestamp = groupStartTimestamp;
        group.add(location.latLng);
      } else {
        LatLng groupLastPoint = (LatLng) ListUtils.last(group);
        LatLng currentPoint = location.latLng;
        long currentTs = location.timeMillis;

        double distance = GeoDistance.distance(groupLastPoint, currentPoint);
        double threshold = 50.0;

        if (distance < threshold) {
          group.add(currentPoint);
          groupEndTimestamp = currentTs;
        } else {
          addGroup(items, placeRadius, groupStartTimestamp, groupEndTimestamp, group);
          group = ArrayUtils.arrayListOf(new LatLng[]{currentPoint});
          groupStartTimestamp = currentTs;
          groupEndTimestamp = groupStartTimestamp;
        }
      }
    }

    if (!group.isEmpty()) {
      addGroup(items, placeRadius, groupStartTimestamp, groupEndTimestamp, group);
    }

    int selectedIndex = dates.indexOf(selectedTimestamp);
    boolean hasPrevious = ListUtils.getOrNull(selectedIndex - 1, dates) != null;
    boolean hasNext = ListUtils.getOrNull(selectedIndex + 1, dates) != null;

    Timestamp result = new Timestamp(
      selectedTimestamp,
      headerText,
      locationsList,
      items,
      hasNext,
      hasPrevious
    );

    return result;
  }

  /**
   * The map's step to the day group after (1) or before (-1) the shown one, as RingtonePickerWorker case 9 (pending)
   * does it: the selected device's day is resolved again and the camera frames that day's places.
   */
  public final void stepDay(int offset) {
    Object expected;
    Object updated;
    do {
      expected = updated = uiState.getValue();
      if (updated instanceof MapUiState && ((MapUiState) updated).selectedItem != null) {
        MapUiState state = (MapUiState) updated;
        Long time = state.timestamp != null ? Long.valueOf(state.timestamp.time) : null;
        Timestamp timestamp = resolveTimestamp(this, state.selectedItem, time, offset);
        CameraTarget target = MapDefaults.INSTANCE;
        if (timestamp != null) {
          ArrayList points = new ArrayList();
          for (Object location : timestamp.locations) {
            points.add(((MapItemLocation) location).latLng);
          }
          target = new BoundsCameraTarget(FileUtils.computeBounds(points));
        }
        updated = MapUiState.copy(state, null, timestamp, target, 1975);
      }
    } while (!uiState.compareAndSet(expected, updated));
  }

  /** This phone's tracking switch (the Global search tab): see TrackingSwitchJob. */
  public final void setTracking(boolean enabled) {
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null, new TrackingSwitchJob(this, enabled), 2);
  }

  /**
   * The map screen's events, as DispatchingFunction2 case 14 (pending) hands them on; asking for directions is the
   * one the screen sends: the maps app is asked to show the place, by a request to the screen.
   */
  public final void onEvent(UiEvent event) {
    if (event instanceof OpenMapEvent) {
      resourceProvider.logEvent("open_google_map");
      OpenMapEvent openMapEvent = (OpenMapEvent) event;
      LatLng latLng = openMapEvent.position;
      // geo:0,0?q=52.5,13.4(Bike): the point, labelled with the title.
      Uri uri = Uri.parse("geo:0,0?q=" + latLng.latitude + "," + latLng.longitude + "(" + openMapEvent.title + ")");
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      intent.setPackage("com.google.android.apps.maps");
      requestChannel.post(new OpenMapsAction(intent));
    }
  }

  public static void addGroup(ArrayList items, int radius, long startTime, long endTime, ArrayList points) {
    String timeText = "";
    if (startTime == endTime) {
      timeText = formatTime(startTime);
    } else {
      Locale locale = Locale.getDefault();
      locale.getClass();
      if (TextUtils.getLayoutDirectionFromLocale(locale) == 1) {
        timeText = String.format("%s%s - %s", formatTime(startTime), timeText, formatTime(endTime));
      } else {
        timeText = String.format("%s - %s", formatTime(startTime), formatTime(endTime));
      }
    }
    LatLng markerPosition;
    if (points.size() > 1) {
      LatLngBounds.Builder mapBuilder = new LatLngBounds.Builder();
      Iterator iter = points.iterator();
      while (iter.hasNext()) {
        LatLng point = (LatLng) iter.next();
        mapBuilder.include(point);
      }
      LatLngBounds mapBounds = mapBuilder.build();
      markerPosition = mapBounds.getCenter();
    } else {
      markerPosition = (LatLng) ListUtils.first(points);
    }
    markerPosition.getClass();
    TimelineEntry timestamp = new TimelineEntry(timeText, radius, markerPosition);
    items.add(timestamp);
  }

  static boolean isSameDay(long first, long second) {
    Calendar a = Calendar.getInstance();
    a.setTimeInMillis(first);
    Calendar b = Calendar.getInstance();
    b.setTimeInMillis(second);
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
  }

  static String formatTime(long time) {
    return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time));
  }

  public static MapItem findTarget(String search, List allItems) {
    Iterator it = allItems.iterator();
    MapItem myCurrentDevice;
    while (true) {
      boolean hasNext = it.hasNext();
      if (!hasNext) {
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        return null;
      }
      MapItem next = (MapItem) it.next();
      if (next.isCurrent) {
        myCurrentDevice = next;
        break;
      }
    }
    Object result;
    if (search != null) {
      result = null;
      Iterator matchIterator = allItems.iterator();
      while (matchIterator.hasNext()) {
        Object candidate = matchIterator.next();
        boolean matches = ObjectsUtils.areEqual(((MapItem) candidate).id, search);
        if (matches) {
          result = candidate;
          break;
        }
      }
    } else {
      if (myCurrentDevice.state == LocationDetectionState.ENABLED) {
        result = null;
      } else {
        result = myCurrentDevice;
      }
    }
    return (MapItem) result;
  }
}
