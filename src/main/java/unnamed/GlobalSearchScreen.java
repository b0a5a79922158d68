/*
 * Renders the global search tab as a column of plain and clickable texts driven by one view model
 * state. The view model and its request flow are each created once and remembered in the
 * composer's slots. The state flow is collected on every composition. Clicks go back through
 * onEvent, and the flow produced by globalSearchRequests is handed to
 * SettingsScreens.handleEvents.
 */
package unnamed;

import android.content.Context;

import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.enums.LocationDetectionState;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * The global search tab's content (its composable is in no file; the pending ComposeScreenRenderer and
 * DispatchingFunctionReference hold fragments of the map screens): the devices of LocationHistoryViewModel's map state by name
 * (a click selects one), with this phone's tracking switch, then the shown day group of the selected device (its label
 * and timeline entries) with the steps to the groups before and after it, the selected device's directions and the
 * add-device choices; each click is the view model's event, and the intents it asks for are started. The map itself
 * is not drawn.
 */
public final class GlobalSearchScreen {
    private GlobalSearchScreen() {
    }

    public static void content(Composer composer) {
        // Paired with the endGroup at the end of content. No branch returns early, so the group
        // always closes.
        composer.startGroup(-1741304452);
        // On first composition the slot holds EMPTY, so the view model is resolved from Koin once
        // and stored. Later recompositions reuse it, which matters because Koin defines it as a
        // factory. Slots are read in call order, so this remember must stay before the one for
        // requests.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = KoinAware.Companion.koin().get(JvmClassMappingKt.getKotlinClass(LocationHistoryViewModel.class), null, null);
            composer.updateRememberedValue(remembered);
        }
        LocationHistoryViewModel viewModel = (LocationHistoryViewModel) remembered;
        // Collection starts from null, so the first compositions see a non-MapUiState value and
        // draw nothing until the flow emits.
        Object value = Effects.collect(viewModel.uiStateFlow, null, composer).getValue();
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        Object requests = composer.rememberedValue();
        // The request flow is built once, from the view model stored above, so handleEvents
        // receives the same flow on every recomposition.
        if (requests == ComposerConstants.EMPTY) {
            requests = LocationHistoryJobsKt.globalSearchRequests(viewModel, context);
            composer.updateRememberedValue(requests);
        }
        SettingsScreens.handleEvents((Flow) requests, context, composer);
        // Until the devices are known (NoSelectionState, IdleState) nothing is shown.
        if (value instanceof MapUiState) {
            MapUiState state = (MapUiState) value;
            // One clickable name per device; clicking it sends that device's id in a
            // DeviceSelectedEvent.
            for (Object item : state.items) {
                MapItem device = (MapItem) item;
                send(device.name, new DeviceSelectedEvent(device.id), viewModel, composer);
                if (device.isCurrent) {
                    // This phone's tracking: on while its state is not DISABLED.
                    SettingsScreens.switchControl(composer, context.getString(R.string.location_tracking), device.state != null && device.state != LocationDetectionState.DISABLED, enabled -> {
                        viewModel.setTracking(enabled);
                        return Unit.INSTANCE;
                    });
                }
            }
            Timestamp timestamp = state.timestamp;
            if (timestamp != null) {
                Object header = timestamp.header;
                // The header is either a ValueFormat, resolved against the context, or otherwise
                // taken as PlainText and shown as-is.
                TextComponents.text(header instanceof ValueFormat ? ((ValueFormat) header).resolve(context) : ((PlainText) header).text, null, composer, 0);
                for (Object entry : timestamp.items) {
                    TextComponents.text(((TimelineEntry) entry).timeText, null, composer, 0);
                }
            }
            // With no day shown yet, the next step shows the first group of the selected device's history.
            if (timestamp != null && timestamp.hasPrevious) {
                send(context.getString(R.string.previous), HideMapEvent.INSTANCE, viewModel, composer);
            }
            // With no day shown, Next depends on whether the selected device has any location. For
            // example, a selected device with hasLocation true shows Next; with a day shown,
            // hasNext decides.
            if (state.selectedItem != null && (timestamp == null ? state.hasLocation : timestamp.hasNext)) {
                send(context.getString(R.string.next), ShowMapEvent.INSTANCE, viewModel, composer);
            }
            MapItem selected = state.selectedItem;
            // Directions need both a selected device and a known location, whose name and latLng
            // go into the event.
            if (selected != null && selected.location != null) {
                send(context.getString(R.string.get_directions), new OpenMapEvent(selected.name, selected.location.latLng), viewModel, composer);
            }
            // The add-device choices.
            send(context.getString(R.string.share_link), ShareLinkEvent.INSTANCE, viewModel, composer);
            send(context.getString(R.string.find_iphone), FindPhoneEvent.INSTANCE, viewModel, composer);
        }
        composer.endGroup(false);
    }

    /** A clickable text that sends its event to the view model. */
    private static void send(String label, UiEvent event, LocationHistoryViewModel viewModel, Composer composer) {
        // A new click lambda is made on each composition and captures this call's event.
        Function0<Unit> onClick = () -> {
            viewModel.onEvent(event);
            return Unit.INSTANCE;
        };
        TextComponents.text(label, Modifiers.clickable(ModifierHolder.Default, onClick), composer, 0);
    }
}
