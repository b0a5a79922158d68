/*
 * Draws the tab imperatively through a Composer, inside one replaceable group. Two remembered
 * slots hold the view model, fetched once from Koin, and a map of typed names. Two collected
 * flows, the view model's state and the repository's ScanningResult, drive what each composition
 * shows. Every button is clickable text whose lambda sends an action to handleAction, so changes
 * come back as new state instead of being applied here. The device being searched is always read
 * from the live state through searched, at click or dispose time, not from the values captured
 * when the tab was drawn.
 */
package unnamed;

import android.content.Context;

import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothFullDeviceItem;
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothShortDeviceItem;
import com.ua.selvirex.antitheft.models.bluetooth.ScanningResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The Bluetooth search tab's content, standing for the screen that the pending BluetoothSearchComposable draws through
 * ContextUtils.render with AntiTheftViewModel's state and actions: the paired devices, each under its name (a click
 * searches for it, and the searched one shows its hot/cold label; picking another device or leaving the tab stops the
 * search), with a field and save to rename it, a delete that removes its bond, and the switch that keeps the place
 * where it is lost; then Start scan (BluetoothScanStart on the view model's scope) and the unpaired devices the scan
 * found under Other devices, by name or address, each with the text that a device must be paired to be searched for
 * (only paired devices go into the search). Show the last place opens the place where a device was last lost in maps;
 * the view model's messages show as toasts.
 */
public final class BluetoothSearchScreen {
    private BluetoothSearchScreen() {
    }

    @SuppressWarnings("unchecked")
    public static void show(Composer composer) {
        // A group of its own, so that another tab's remembered values never take these slots.
        composer.startReplaceGroup(-1337802519);
        // The two rememberedValue reads come in a fixed order on every composition: the view
        // model's read stays first and the map's second, because each cast expects its own object
        // back.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            // Koin is asked only while the slot is empty, so recompositions reuse one instance.
            remembered = KoinAware.Companion.koin().get(JvmClassMappingKt.getKotlinClass(AntiTheftViewModel.class), null, null);
            composer.updateRememberedValue(remembered);
        }
        AntiTheftViewModel viewModel = (AntiTheftViewModel) remembered;
        // The names typed into the rename fields, by address: typing composes nothing again.
        Object typedValue = composer.rememberedValue();
        if (typedValue == ComposerConstants.EMPTY) {
            typedValue = new HashMap<String, String>();
            composer.updateRememberedValue(typedValue);
        }
        HashMap<String, String> typed = (HashMap<String, String>) typedValue;
        // Typed as Object because only a LoadedState is drawn; any other state skips both the
        // device rows and the Show the last place button.
        Object state = Effects.collect(viewModel.getState(), null, composer).getValue();
        // Read on every composition, so a new scan result recomposes the Other devices list below.
        ScanningResult scan = (ScanningResult) Effects.collect(viewModel.getBluetoothRepository().getUiState(), null, composer).getValue();
        Context context = composer.getContext();
        SettingsScreens.handleEvents(viewModel.getEvents(), context, composer);
        // The search stops when the tab's content leaves the composition.
        Function1<DisposableScope, Object> stopSearch = scope -> scope.onDispose((Function0<Unit>) () -> {
            // The state is read when the dispose runs, so it stops whichever device is being
            // searched at that moment.
            BluetoothFullDeviceItem searched = searched(viewModel);
            if (searched != null) {
                viewModel.handleAction(new DisconnectAction(searched));
            }
            return Unit.INSTANCE;
        });
        Effects.disposable(stopSearch, composer, viewModel);
        if (state instanceof LoadedState) {
            LoadedState loaded = (LoadedState) state;
            // With no paired devices, the hint replaces the rows, but Show the last place is still
            // offered.
            if (loaded.getDevices().isEmpty()) {
                TextComponents.text(context.getString(R.string.connect_bounded_device_needed), null, composer, 0);
            }
            for (BluetoothFullDeviceItem device : loaded.getDevices()) {
                // Captured per row, so each row's lambdas act on their own device.
                String address = device.getAddress();
                composer.emitContainer(new UiNode(UiNode.COLUMN), () -> {
                    Function0<Unit> search = () -> {
                        // Picking another device stops the search of the one searched so far.
                        BluetoothFullDeviceItem searched = searched(viewModel);
                        // Clicking the device already being searched sends no disconnect, only
                        // SelectDeviceAction again.
                        if (searched != null && !address.equals(searched.getAddress())) {
                            viewModel.handleAction(new DisconnectAction(searched));
                        }
                        viewModel.handleAction(new SelectDeviceAction(device));
                        return Unit.INSTANCE;
                    };
                    TextComponents.text(device.getId(), Modifiers.clickable(ModifierHolder.Default, search), composer, 0);
                    BluetoothFullDeviceItem selected = loaded.getSelected();
                    // The hot/cold label shows only under the row whose address matches the
                    // selected device, and only when the label is set.
                    if (selected != null && address.equals(selected.getAddress()) && loaded.getLabel() != null) {
                        TextComponents.text(loaded.getLabel().resolve(context), null, composer, 0);
                    }
                    composer.emitContainer(new UiNode(UiNode.ROW), () -> {
                        UiNode field = new UiNode(UiNode.TEXT_FIELD);
                        // An untouched field shows the device's id; once text is typed for this
                        // address, the map's entry is shown instead.
                        field.text = typed.getOrDefault(address, device.getId());
                        field.onChange = (Function1<String, Unit>) name -> {
                            typed.put(address, name);
                            return Unit.INSTANCE;
                        };
                        composer.emit(field);
                        Function0<Unit> rename = () -> {
                            // Save sends the typed name, or the current id when nothing was typed,
                            // so an untouched field saves the name unchanged.
                            viewModel.handleAction(new RenameDeviceAction(device, typed.getOrDefault(address, device.getId())));
                            return Unit.INSTANCE;
                        };
                        TextComponents.text(context.getString(R.string.save), Modifiers.clickable(ModifierHolder.Default, rename), composer, 0);
                        Function0<Unit> delete = () -> {
                            // Delete only sends the action; the row stays until the state's device
                            // list changes.
                            viewModel.handleAction(new DeleteDeviceAction(device));
                            return Unit.INSTANCE;
                        };
                        TextComponents.text(context.getString(R.string.delete), Modifiers.clickable(ModifierHolder.Default, delete), composer, 0);
                    });
                    SettingsScreens.switchControl(composer, context.getString(R.string.save_disconnection_location), device.getSaveDisconnectionLocation(), on -> {
                        // The switch position comes from the device item, so it moves only when
                        // the state brings the new value.
                        viewModel.handleAction(new ToggleMonitoringAction(device, on));
                        return Unit.INSTANCE;
                    });
                });
            }
        }
        if (state instanceof LoadedState) {
            Function0<Unit> showPlace = () -> {
                viewModel.handleAction(MapClickAction.INSTANCE);
                return Unit.INSTANCE;
            };
            TextComponents.text(context.getString(R.string.show_last_place), Modifiers.clickable(ModifierHolder.Default, showPlace), composer, 0);
        }
        Function0<Unit> startScan = () -> {
            // Each click launches a fresh coroutine on the view model's scope; the checks and the
            // scan start happen in BluetoothScanStart.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new BluetoothScanStart().invoke(viewModel, continuation));
            return Unit.INSTANCE;
        };
        TextComponents.text(context.getString(R.string.start_scan), Modifiers.clickable(ModifierHolder.Default, startScan), composer, 0);
        // Named devices come first, then unnamed ones, each group keeping the order the repository
        // sorted it in.
        List<BluetoothShortDeviceItem> found = new ArrayList<>(scan.getNotBondedDevices());
        found.addAll(scan.getUnknownNotBondedDevices());
        if (!found.isEmpty()) {
            TextComponents.text(context.getString(R.string.other_devices), null, composer, 0);
        }
        for (BluetoothShortDeviceItem device : found) {
            TextComponents.text(device.getId(), null, composer, 0);
            // The same hint string used for an empty paired list is repeated under each found
            // device.
            TextComponents.text(context.getString(R.string.connect_bounded_device_needed), null, composer, 0);
        }
        // Closes the group opened at the top; every path through this method reaches it, since
        // nothing returns early.
        composer.endGroup(false);
    }

    /** The device being searched for, if any. */
    private static BluetoothFullDeviceItem searched(AntiTheftViewModel viewModel) {
        Object state = viewModel.getState().getValue();
        return state instanceof LoadedState ? ((LoadedState) state).getSelected() : null;
    }
}
