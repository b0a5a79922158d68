/*
 * Plain data holders for the map screens, all immutable and exposed to Java through JvmField.
 * MapItem carries a device with its latest place and stored places. Timestamp groups one day of
 * those places with its timeline entries. UiEvent types go from the screens into the view model.
 * OpenMapsAction, SharePromptAction and FindPhoneAction go back to the screen.
 * ShareLinkEventWrapper is the screen's reply that completes the share round trip.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.ua.selvirex.antitheft.enums.LocationDetectionState

/** A stored place of a device: where and when; ordered by time. */
class MapItemLocation(@JvmField val latLng: LatLng, @JvmField val timeMillis: Long) : Comparable<MapItemLocation> {
    /**
     * Orders by timeMillis alone, so sorting puts the oldest place first. Two places recorded in
     * the same millisecond compare as 0 even when their coordinates differ, because latLng never
     * takes part.
     */
    override fun compareTo(other: MapItemLocation): Int = timeMillis.compareTo(other.timeMillis)
}

/** A device on the map: its name, its last place, its history and its tracking state. */
class MapItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val isCurrent: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val state: LocationDetectionState?,
    @JvmField val radius: Int,
    @JvmField val location: MapItemLocation?,
    @JvmField val locations: List<MapItemLocation>,
)

/** One entry of the day's timeline: the time (or time range) spent around one place. */
class TimelineEntry(@JvmField val timeText: String, @JvmField val radius: Int, @JvmField val position: LatLng)

/** The history of one day of a device: header (Today, Yesterday or the date), places, timeline, stepping flags. */
class Timestamp(
    @JvmField val time: Long,
    @JvmField val header: Any,
    @JvmField val locations: List<MapItemLocation>,
    @JvmField val items: List<TimelineEntry>,
    @JvmField val hasNext: Boolean,
    @JvmField val hasPrevious: Boolean,
)

/** An event of the map screens to LocationHistoryViewModel.onEvent. */
interface UiEvent

/** Ask for directions to [position]; [title] labels the place. */
class OpenMapEvent(@JvmField val title: String, @JvmField val position: LatLng) : UiEvent

/** Select the device [deviceId]: the camera goes to its place. */
class DeviceSelectedEvent(@JvmField val deviceId: String) : UiEvent

/** Locate: the camera on the selected device, and a fix of this phone asked for. */
object LocationEvent : UiEvent

/** The map could not be loaded: [message] is shown. */
class LoadErrorEvent(@JvmField val message: UiText) : UiEvent

/** Nothing selected: no device, no day. */
object ClearEvent : UiEvent

/** The map's pin style: the other one is chosen. */
object SelectMapEvent : UiEvent

/** The day steps of the selected device: to the next day (ShowMapEvent), to the one before (HideMapEvent). */
object ShowMapEvent : UiEvent
object HideMapEvent : UiEvent

/** The add-device choices: share this app's link (ShareLinkEvent), find an iPhone (FindPhoneEvent). */
object ShareLinkEvent : UiEvent
object FindPhoneEvent : UiEvent

/** The screen's answer to SharePromptAction: the link to share, its [title] and [text]. */
class ShareLinkEventWrapper(@JvmField val title: String, @JvmField val text: String) : UiEvent

/** The view model's request to the screen: start [intent] (the maps app). */
class OpenMapsAction(@JvmField val intent: android.content.Intent)

/** The view model's requests to the screen: the link to share (answered by ShareLinkEventWrapper), the find-an-iPhone page. */
object SharePromptAction
object FindPhoneAction
