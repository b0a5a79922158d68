/*
 * Keeps the map screen's state in a MutableStateFlow and turns UI events into state changes,
 * coroutine jobs, or one-shot requests posted to the screen. State changes run as compare-and-set
 * loops: each reads the current value, builds a copy, and retries if another writer got in first.
 * Because of that, the code that builds each copy may run more than once. resolveTimestamp groups
 * a device's locations by calendar day, picks one day by offset, and splits it into timeline
 * entries of nearby points. findTarget chooses which item to select.
 */
package unnamed;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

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
import androidx.lifecycle.ViewModel;

public final class LocationHistoryViewModel extends ViewModel {
  public final DeviceLocationSync deviceLocationSync;
  public final PermissionChecker permissionChecker;
  public final UiStateAdapter uiStateFlow;
  /**
   * Starts at NoSelectionState. onEvent and stepDay change it only while it holds a MapUiState,
   * and write any other value back unchanged.
   */
  public final MutableStateFlow uiState;
  /**
   * Carries one-shot requests, such as OpenMapsAction, SharePromptAction and FindPhoneAction, to
   * the screen. requestFlow is built from this same channel.
   */
  public final PermissionRequester requestChannel;
  public final AlarmStatusSource analytics;
  public final Analytics analyticsLogger;
  public final WorkManagerHandle workManager;
  public final Flow requestFlow;
  public final UserSessionManager repository;

  public LocationHistoryViewModel(DeviceLocationSync deviceLocationSync, PermissionChecker permissionChecker,
      UserSessionManager repository, AlarmStatusSource analytics,
      Analytics analyticsLogger, WorkManagerHandle workManager) {
    this.deviceLocationSync = deviceLocationSync;
    this.permissionChecker = permissionChecker;
    this.repository = repository;
    this.analytics = analytics;
    this.analyticsLogger = analyticsLogger;
    this.workManager = workManager;
    MutableStateFlow uiState = MutableStateFactory.create(NoSelectionState.INSTANCE);
    this.uiState = uiState;
    this.uiStateFlow = new UiStateAdapter(uiState);
    PermissionRequester requestChannel = new PermissionRequester(ChannelFactory.channel(0, 7, null));
    this.requestChannel = requestChannel;
    this.requestFlow = AsyncBuilders.asFlow(requestChannel);
    // SyncLambda jobs 0 to 2 start with the view model and run on the main dispatcher in its
    // scope. onEvent launches jobs 3 and 4 later.
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null,
        new SyncLambda(this, null, 0), 2);
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null,
        new SyncLambda(this, null, 1), 2);
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null,
        new SyncLambda(this, null, 2), 2);
  }

  /**
   * Returns null when the item is null or has no locations. Otherwise it builds a Timestamp for
   * one day of the item's history, holding the header text, that day's locations, its timeline
   * entries, and whether neighbouring days exist.
   */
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
      // Each time is truncated to local midnight in the default time zone, so the map keys are day
      // starts. LinkedHashMap keeps the days in first-seen order.
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      Long dayStart = calendar.getTimeInMillis();
      Object dayGroup = groups.get(dayStart);
      if (dayGroup == null) {
        dayGroup = new ArrayList();
        groups.put(dayStart, dayGroup);
      }
      ((List) dayGroup).add(next);
    }
    List dates = ListUtils.toList(groups.keySet());

    // A null or absent selectedDay gives indexOf -1, so offset 0 yields -1 and offset 1 yields 0.
    // clamp is then given 0 and the last index as bounds. Example: with three days, selectedDay
    // the third and offset 1, the index is 3 against bounds 0 and 2.
    int idx = dates.indexOf(selectedDay) + offset;
    int min = 0;
    int max = dates.size() - 1;
    int safeIdx = GeoDistance.clamp(idx, min, max);
    long selectedTimestamp = ((Number) dates.get(safeIdx)).longValue();

    long now = System.currentTimeMillis();
    long diff = now - selectedTimestamp;

    // selectedTimestamp is a day start, so diff counts from that midnight. At 10:00, today's start
    // gives 10 hours and reads as today. Yesterday's start gives 34 hours and matches now minus
    // one day, so it reads as yesterday. Anything older, or not matching by calendar day, gets the
    // short locale date.
    Object headerText = diff >= 86400000L || !isSameDay(selectedTimestamp, now)
        ? diff >= 172800000L || !isSameDay(selectedTimestamp, now - 86400000L)
        ? new PlainText(Objects.requireNonNull(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(selectedTimestamp))))
        : new ValueFormat(R.string.yesterday, new Object[0])
        : new ValueFormat(R.string.today, new Object[0]);

    Object dayEntries = groups.get(selectedTimestamp);
    if (dayEntries == null) {
      dayEntries = EmptyList.INSTANCE;
    }
    List locationsList = (List) dayEntries;

    // item is non-null here because a null item already returned above. Its radius is copied into
    // every TimelineEntry.
    int placeRadius = item.radius;
    ArrayList items = new ArrayList();
    // group holds the points of the entry being built; it always holds at least one point when
    // addGroup is called.
    ArrayList group = new ArrayList();
    // ListUtils.ordered sets the walk order. Each group's start and end times are the first and
    // last timestamps seen in that order.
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

        // Distance is measured from the last point added, not the first, so a drift can chain.
        // Example: A, then B 30 from A, then C 40 from B but 70 from A all join one group.
        double distance = GeoDistance.distance(groupLastPoint, currentPoint);
        double threshold = 50.0;

        if (distance < threshold) {
          group.add(currentPoint);
          groupEndTimestamp = currentTs;
        } else {
          // The finished group is emitted before the new one starts, so entries stay in walk
          // order. The new group starts from the far point alone.
          addGroup(items, placeRadius, groupStartTimestamp, groupEndTimestamp, group);
          // A fresh list is created here, so the list just passed to addGroup is not changed
          // again.
          group = ArrayUtils.arrayListOf(new LatLng[]{currentPoint});
          groupStartTimestamp = currentTs;
          groupEndTimestamp = groupStartTimestamp;
        }
      }
    }

    // Inside the loop a group is emitted only when a far point ends it, so the last group is added
    // here. A day with no locations adds nothing.
    if (!group.isEmpty()) {
      addGroup(items, placeRadius, groupStartTimestamp, groupEndTimestamp, group);
    }

    // Previous and next are neighbours in dates, not calendar days. getOrNull gives null past
    // either end, so index 0 has no previous.
    int selectedIndex = dates.indexOf(selectedTimestamp);
    boolean hasPrevious = ListUtils.getOrNull(selectedIndex - 1, dates) != null;
    boolean hasNext = ListUtils.getOrNull(selectedIndex + 1, dates) != null;

    // The Timestamp carries the clamped day, which can differ from selectedDay plus offset at
    // either end of the list.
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
   * The map's step to the day group after (1) or before (-1) the shown one (ShowMapEvent, HideMapEvent): the selected
   * device's day is resolved again and the camera frames that day's places.
   */
  public final void stepDay(int offset) {
    Object expected;
    Object updated;
    do {
      // expected keeps the value that was read, for compareAndSet, while updated becomes the copy.
      // Any state other than a MapUiState with a selected item is written back as it was.
      expected = updated = uiState.getValue();
      if (updated instanceof MapUiState && ((MapUiState) updated).selectedItem != null) {
        MapUiState state = (MapUiState) updated;
        // With no day shown, null goes to resolveTimestamp, which then steps from index -1.
        Long time = state.timestamp != null ? Long.valueOf(state.timestamp.time) : null;
        Timestamp timestamp = resolveTimestamp(this, state.selectedItem, time, offset);
        CameraTarget target = MapDefaults.INSTANCE;
        // A null timestamp leaves the camera at MapDefaults and clears the shown day. Otherwise
        // computeBounds frames every location of the resolved day, not only the entry markers.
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
    // Each call launches its own TrackingSwitchJob, so quick toggles run as separate coroutines.
    CoroutineUtilsKt.launch(ViewModelScopeKt.scope(this), DispatcherHolder.main, null, new TrackingSwitchJob(this, enabled), 2);
  }

  /**
   * The map screen's events (DispatchingFunctionReference case 14 hands them on): the camera, the selected device, the day
   * steps, directions, and the add-device choices (requests to the screen on the request channel).
   */
  public final void onEvent(UiEvent uiEvent) {
    // getClass throws NullPointerException for a null event before any branch runs.
    uiEvent.getClass();
    PermissionRequester requestChannel = this.requestChannel;
    Analytics analytics = this.analyticsLogger;
    MutableStateFlow uiStateStore = this.uiState;
    // Refresh resets the camera to MapDefaults in a map state; any other state is written back
    // unchanged.
    if (uiEvent.equals(RefreshEvent.INSTANCE)) {
      MapDefaults mapDefaults = MapDefaults.INSTANCE;
      Object current;
      UiState state;
      do {
        current = uiStateStore.getValue();
        state = (UiState) current;
        if (state instanceof MapUiState) {
          state = MapUiState.copy$default((MapUiState) state, null, null, mapDefaults, 1983);
        }
      } while (!uiStateStore.compareAndSet(current, state));
    } else if (uiEvent instanceof DeviceSelectedEvent) {
      if (uiStateStore.getValue() instanceof MapUiState) {
        String deviceId = ((DeviceSelectedEvent) uiEvent).deviceId;
        MapDefaults mapDefaults = MapDefaults.INSTANCE;
        Object current;
        MapUiState selectedState;
        do {
          current = uiStateStore.getValue();
          UiState state = (UiState) current;
          state.getClass();
          MapUiState mapUiState = (MapUiState) state;
          // findTarget picks the item with this id. For a null id it picks the current device,
          // unless that device's detection state is ENABLED. The camera then goes to that item's
          // last location with the location's own time, or to MapDefaults when there is none.
          MapItem findTarget = LocationHistoryViewModel.findTarget(deviceId, mapUiState.items);
          MapItemLocation mapItemLocation = findTarget != null ? findTarget.location : null;
          CameraTarget cameraTarget = mapItemLocation != null ? new PointCameraTarget(mapItemLocation.latLng, mapItemLocation.timeMillis, true) : mapDefaults;
          selectedState = MapUiState.copy$default(mapUiState, findTarget, null, cameraTarget, 1971);
        } while (!uiStateStore.compareAndSet(current, selectedState));
      }
    } else {
      handled:
      {
        if (uiEvent instanceof LocationEvent) {
          if (uiStateStore.getValue() instanceof MapUiState) {
            Object current;
            MapUiState locatedState;
            do {
              current = uiStateStore.getValue();
              UiState state = (UiState) current;
              state.getClass();
              MapUiState mapUiState = (MapUiState) state;
              // The first item flagged as selected is used. If no item is selected,
              // CollectionErrors.noSuchElement is called; should that call return, break handled
              // leaves the block and onEvent ends without launching job 3.
              Iterator iterator = mapUiState.items.iterator();
              MapItem mapItem;
              do {
                if (!iterator.hasNext()) {
                  CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                  break handled;
                }
                mapItem = (MapItem) iterator.next();
              } while (!mapItem.selected);
              MapItemLocation mapItemLocation = mapItem.location;
              // Unlike device selection, the camera time here is the current clock, not the time
              // of the location.
              CameraTarget cameraTarget = mapItemLocation != null ? new PointCameraTarget(mapItemLocation.latLng, System.currentTimeMillis(), true) : MapDefaults.INSTANCE;
              locatedState = MapUiState.copy$default(mapUiState, mapItem, null, cameraTarget, 1971);
            } while (!uiStateStore.compareAndSet(current, locatedState));
            // Job 3 starts only after the compare-and-set has succeeded.
            CoroutineUtilsKt.launch$default(ScopeProvider.scopeOf(this), DispatcherHolder.main, null, new SyncLambda(this, null, 3), 2);
          }
          return;
        } else if (uiEvent instanceof LoadErrorEvent) {
          CoroutineUtilsKt.launch$default(ScopeProvider.scopeOf(this), DispatcherHolder.main, null, new ConnectEventJob(uiEvent, this, null, 1), 2);
          return;
        } else if (uiEvent.equals(ClearEvent.INSTANCE)) {
          CoroutineUtilsKt.launch$default(ScopeProvider.scopeOf(this), DispatcherHolder.main, null, new SyncLambda(this, null, 4), 2);
          return;
        } else if (uiEvent instanceof RetryEvent) {
          // RetryEvent and ShareLinkEventWrapper share LocationHistoryEventJob; its last argument,
          // 1 or 0, tells them apart.
          CoroutineUtilsKt.launch$default(ScopeProvider.scopeOf(this), DispatcherHolder.main, null, new LocationHistoryEventJob(this, uiEvent, null, 1), 2);
          return;
        } else if (uiEvent instanceof SelectMapEvent) {
          if (uiStateStore.getValue() instanceof MapUiState) {
            CoroutineUtilsKt.launch$default(ScopeProvider.scopeOf(this), DispatcherHolder.main, null, new LocationHistoryLambda(this, null, 4), 2);
          }
          return;
        } else if (uiEvent.equals(ShowMapEvent.INSTANCE) || uiEvent.equals(HideMapEvent.INSTANCE)) {
          if (uiStateStore.getValue() instanceof MapUiState) {
            // The day step (stepDay): ShowMapEvent to the next day, HideMapEvent to the one before.
            stepDay(uiEvent.equals(ShowMapEvent.INSTANCE) ? 1 : -1);
          }
          return;
        } else if (uiEvent instanceof OpenMapEvent) {
          analytics.logEvent("open_google_map");
          OpenMapEvent openMapEvent = (OpenMapEvent) uiEvent;
          String title = openMapEvent.title;
          LatLng latLng = openMapEvent.position;
          // getClass rejects a null title or position before the URI is built.
          title.getClass();
          latLng.getClass();
          // The 0,0 centre is paired with a q query that holds the point and a
          // label, encoded, in parentheses. For example, 52.5, 13.4 with the title
          // Bike gives geo:0,0?q=52.5,13.4(Bike).
          Uri uri = Uri.parse("geo:0,0?q=" + latLng.latitude + "," + latLng.longitude + "(" + Uri.encode(title) + ")");
          Intent intent = new Intent("android.intent.action.VIEW", uri);
          // setPackage limits the VIEW intent to the maps app. The screen receives the intent
          // wrapped in OpenMapsAction through the request channel.
          intent.setPackage("com.google.android.apps.maps");
          requestChannel.post(new OpenMapsAction(intent));
          return;
        } else if (uiEvent instanceof ShareLinkEventWrapper) {
          CoroutineUtilsKt.launch$default(ScopeProvider.scopeOf(this), DispatcherHolder.main, null, new LocationHistoryEventJob(this, uiEvent, null, 0), 2);
          return;
        } else if (uiEvent.equals(ShareLinkEvent.INSTANCE)) {
          analytics.logEvent("add_device_dialog_share_link");
          requestChannel.post(SharePromptAction.INSTANCE);
          return;
        } else if (uiEvent.equals(FindPhoneEvent.INSTANCE)) {
          analytics.logEvent("add_device_dialog_find_iphone");
          requestChannel.post(FindPhoneAction.INSTANCE);
          return;
        } else {
          // An event type not listed above reaches BranchErrors.noBranchMatched.
          BranchErrors.noBranchMatched();
        }
      }
    }
  }

  /**
   * Appends one TimelineEntry for a non-empty group of points, holding its time text, the given
   * radius, and its marker position.
   */
  public static void addGroup(ArrayList items, int radius, long startTime, long endTime, ArrayList points) {
    String timeText = "";
    // One point, or points that share one timestamp, show a single short time such as 09:15.
    // Otherwise the text is start - end, such as 09:15 - 10:40.
    if (startTime == endTime) {
      timeText = formatTime(startTime);
    } else {
      Locale locale = Locale.getDefault();
      locale.getClass();
      // In a right-to-left locale the format also inserts timeText, which is still empty at this
      // point, so both branches yield start - end.
      if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
        timeText = String.format("%s%s - %s", formatTime(startTime), timeText, formatTime(endTime));
      } else {
        timeText = String.format("%s - %s", formatTime(startTime), formatTime(endTime));
      }
    }
    LatLng markerPosition;
    // Several points put the marker at the centre of their bounding box; a single point is used as
    // it is.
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

  /**
   * Compares year and day of year in the default time zone. So 23:59 and 00:01 of the next day
   * count as different days, though only two minutes apart.
   */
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

  /**
   * Requires an item with isCurrent set. When there is none, Errors.noSuchElement is called, and
   * null is returned if that call comes back.
   */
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
    // A non-null search returns the first item whose id equals it, or null when no item matches,
    // even though a current device was found.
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
      // With no search, the current device is chosen only while its detection state is not
      // ENABLED.
      if (myCurrentDevice.state == LocationDetectionState.ENABLED) {
        result = null;
      } else {
        result = myCurrentDevice;
      }
    }
    return (MapItem) result;
  }
}
