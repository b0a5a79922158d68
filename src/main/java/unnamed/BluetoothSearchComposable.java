/*
 * Adapts a five-argument function call into one render of the Bluetooth search details. The
 * arguments are cast in order to a container scope, UI state, device item, composer and change
 * mask. A modifier is built from the scope. An action callback bound to the view model is kept in
 * the composer's remembered slot. Then state, device, modifier, callback and navigator go to
 * ContextUtils.render, and the call returns Unit.
 */
package unnamed;

import kotlin.reflect.KFunction;

public final class BluetoothSearchComposable implements QuintFunction {
    public final AntiTheftViewModel viewModel;

    public final Router navigator;

    public BluetoothSearchComposable(AntiTheftViewModel viewModel, Router navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object innerPadding, Object state, Object effect, Object content, Object $changed) {
        ContainerScope scope = (ContainerScope) innerPadding;
        UiState uiState = (UiState) state;
        BluetoothDeviceItem device = (BluetoothDeviceItem) effect;
        SlotComposer composer = (SlotComposer) content;
        int changed = (Integer) $changed;
        // Each getClass() call throws NullPointerException when its argument is null, so a null
        // scope, state or device fails here before anything is traced or rendered.
        scope.getClass();
        uiState.getClass();
        device.getClass();
        ComposerUtils.trace("bluetooth_search_details", composer, 6);

        UiModifier modifier = CoroutineRunner.wrap(ModifierFactory.INSTANCE, scope);

        AntiTheftViewModel vm = viewModel;
        boolean changedVm = composer.changed(vm);
        Object remembered = composer.rememberedValue();
        // The callback is rebuilt only when the composer reports a different view model or the
        // slot still holds the ComposerEmpty sentinel; otherwise the same reference is reused
        // across recompositions.
        if (changedVm || remembered == ComposerEmpty.INSTANCE) {

            ActionReference dispatch = new ActionReference(
                    1, vm, AntiTheftViewModel.class, "onAction", "onAction(Lcom/ua/selvirex/antitheft/screens/bluetoothsearch/BluetoothSearchAction;)V", 0, 4
            );
            composer.updateRemembered(dispatch);
            remembered = dispatch;
        }
        ActionFunction onAction = (ActionFunction) (KFunction) remembered;

        // The mask 0x3f0 keeps only bits 4 through 9 of the incoming change flags; for example
        // 0x7ff becomes 0x3f0.
        ContextUtils.render(
                navigator, uiState, device,
                modifier, onAction,
                composer, changed & 0x3f0
        );

        return UnitValue.INSTANCE;
    }
}
