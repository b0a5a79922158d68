/*
 * Renders one of three screen bodies inside a scope, chosen by mode: 0 gives search content, 1
 * gives alarm partial content, and any other value gives smart-search content. Each invocation
 * reads the current UI state from the shared holder and casts it to the type the chosen body
 * expects. It then builds view-model callbacks through the composer's remember calls, so a stored
 * callback is reused until the view model changes (or, for navigation callbacks, the navigator
 * changes). When the composer says not to execute, the branch skips to the group end instead.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public final class SearchScreenLambda implements TriFunction {
    /**
     * Selects the branch in invoke: 0 for search content, 1 for alarm partial content, and any
     * other value for smart-search content.
     */
    public final int mode;
    /**
     * Passed both to the content function and into each NavigatorLambda, so a different navigator
     * instance also rebuilds the remembered navigation callback.
     */
    public final Navigator navigator;
    public final AlarmSyncViewModel viewModel;
    /**
     * Handed through unchanged as the dismiss callback of the content function in every branch.
     */
    public final ActionFunction onDismiss;
    /**
     * Read afresh on each invocation; its current value must be the state type that the selected
     * branch casts to.
     */
    public final ValueHolder stateHolder;

    public SearchScreenLambda(Navigator navigator, AlarmSyncViewModel alarmSyncViewModel, ActionFunction actionFunction, ValueHolder valueHolder, int i) {
        this.mode = i;
        this.navigator = navigator;
        this.viewModel = alarmSyncViewModel;
        this.onDismiss = actionFunction;
        this.stateHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.mode;
        AlarmSyncViewModel alarmSyncViewModel = this.viewModel;
        // The same singleton is returned from every branch, whether content was emitted or
        // skipped.
        kotlin.Unit unit = CoroutineIntrinsics.INSTANCE;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        ReadableValue valueHolder = this.stateHolder;
        switch (i) {
            case 0: {
                ScaffoldStateMachine scaffoldStateMachine = (ScaffoldStateMachine) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                // Throws NullPointerException when the scope argument is null, before anything is
                // composed.
                scaffoldStateMachine.getClass();
                // The second argument is false only when bit 0x10 of the changed flags is set and
                // bit 0x01 is clear: changed = 16 gives false, while 0, 1 or 17 give true. When
                // shouldExecute returns false, the branch skips to the group end.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Any other state type in the holder throws ClassCastException here.
                    SearchUiState searchUiState = (SearchUiState) ((UiStateBase) valueHolder.getValue());
                    // The stored slot is read and a new callback is built only on the first run
                    // (when the slot still holds the empty marker) or when the view model instance
                    // has changed; otherwise the stored callback is reused. ViewModelLambda index
                    // 9 is used only by this branch.
                    boolean changed9 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered9 = composer.rememberedValue();
                    if (changed9 || remembered9 == empty) {
                        remembered9 = new ViewModelLambda(alarmSyncViewModel, 9);
                        composer.updateRememberedValue(remembered9);
                    }
                    ActionFunction dispatcher = (ActionFunction) remembered9;
                    boolean changedSearch = composer.changedInstance(alarmSyncViewModel);
                    Object rememberedSearch = composer.rememberedValue();
                    if (changedSearch || rememberedSearch == empty) {
                        rememberedSearch = new SearchLambda(alarmSyncViewModel, 5);
                        composer.updateRememberedValue(rememberedSearch);
                    }
                    NoArgFunction searchCallback = (NoArgFunction) rememberedSearch;
                    Navigator navigator = this.navigator;
                    // The non-short-circuit | makes both checks run on every pass, so the
                    // navigator comparison is not skipped when the view model already reports a
                    // change.
                    boolean changedNavigator = composer.changedInstance(alarmSyncViewModel) | composer.changed(navigator);
                    Object rememberedNavigator = composer.rememberedValue();
                    if (changedNavigator || rememberedNavigator == empty) {
                        rememberedNavigator = new NavigatorLambda(alarmSyncViewModel, navigator, 1);
                        composer.updateRememberedValue(rememberedNavigator);
                    }
                    // In this branch the third argument is null and the last is 0.
                    CoroutineUtilsKt.searchContent(navigator, searchUiState, null, dispatcher, searchCallback, this.onDismiss, (NoArgFunction) rememberedNavigator, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ScaffoldStateMachine scaffoldStateMachine = (ScaffoldStateMachine) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                scaffoldStateMachine.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // This branch needs an AlarmPartialState from the holder.
                    AlarmPartialState alarmPartialState = (AlarmPartialState) ((UiStateBase) valueHolder.getValue());
                    // Twelve ViewModelLambda callbacks follow, with indices 10, 0 to 8, and 11,
                    // each remembered the same way as in case 0. They go to alarmPartialContent in
                    // that order, and index 9 is not used here.
                    boolean changed10 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered10 = composer.rememberedValue();
                    if (changed10 || remembered10 == empty) {
                        remembered10 = new ViewModelLambda(alarmSyncViewModel, 10);
                        composer.updateRememberedValue(remembered10);
                    }
                    ActionFunction handler10 = (ActionFunction) remembered10;
                    boolean changed0 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered0 = composer.rememberedValue();
                    if (changed0 || remembered0 == empty) {
                        remembered0 = new ViewModelLambda(alarmSyncViewModel, 0);
                        composer.updateRememberedValue(remembered0);
                    }
                    ActionFunction handler0 = (ActionFunction) remembered0;
                    boolean changed1 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered1 = composer.rememberedValue();
                    if (changed1 || remembered1 == empty) {
                        remembered1 = new ViewModelLambda(alarmSyncViewModel, 1);
                        composer.updateRememberedValue(remembered1);
                    }
                    ActionFunction handler1 = (ActionFunction) remembered1;
                    boolean changed2 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ViewModelLambda(alarmSyncViewModel, 2);
                        composer.updateRememberedValue(remembered2);
                    }
                    ActionFunction handler2 = (ActionFunction) remembered2;
                    boolean changed3 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ViewModelLambda(alarmSyncViewModel, 3);
                        composer.updateRememberedValue(remembered3);
                    }
                    ActionFunction handler3 = (ActionFunction) remembered3;
                    boolean changed4 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new ViewModelLambda(alarmSyncViewModel, 4);
                        composer.updateRememberedValue(remembered4);
                    }
                    ActionFunction handler4 = (ActionFunction) remembered4;
                    boolean changed5 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new ViewModelLambda(alarmSyncViewModel, 5);
                        composer.updateRememberedValue(remembered5);
                    }
                    ActionFunction handler5 = (ActionFunction) remembered5;
                    boolean changed6 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered6 = composer.rememberedValue();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new ViewModelLambda(alarmSyncViewModel, 6);
                        composer.updateRememberedValue(remembered6);
                    }
                    ActionFunction handler6 = (ActionFunction) remembered6;
                    boolean changed7 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered7 = composer.rememberedValue();
                    if (changed7 || remembered7 == empty) {
                        remembered7 = new ViewModelLambda(alarmSyncViewModel, 7);
                        composer.updateRememberedValue(remembered7);
                    }
                    ActionFunction handler7 = (ActionFunction) remembered7;
                    boolean changed8 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered8 = composer.rememberedValue();
                    if (changed8 || remembered8 == empty) {
                        remembered8 = new ViewModelLambda(alarmSyncViewModel, 8);
                        composer.updateRememberedValue(remembered8);
                    }
                    ActionFunction handler8 = (ActionFunction) remembered8;
                    boolean changed11 = composer.changedInstance(alarmSyncViewModel);
                    Object remembered11 = composer.rememberedValue();
                    if (changed11 || remembered11 == empty) {
                        remembered11 = new ViewModelLambda(alarmSyncViewModel, 11);
                        composer.updateRememberedValue(remembered11);
                    }
                    ActionFunction handler11 = (ActionFunction) remembered11;
                    Navigator navigator = this.navigator;
                    // This branch uses NavigatorLambda index 3, where case 0 uses 1 and the
                    // default branch uses 2.
                    boolean changedNavigator = composer.changedInstance(alarmSyncViewModel) | composer.changed(navigator);
                    Object rememberedNavigator = composer.rememberedValue();
                    if (changedNavigator || rememberedNavigator == empty) {
                        rememberedNavigator = new NavigatorLambda(alarmSyncViewModel, navigator, 3);
                        composer.updateRememberedValue(rememberedNavigator);
                    }
                    ObjectsUtils.alarmPartialContent(navigator, alarmPartialState, null, handler10, handler0, handler1, handler2, handler3, handler4, handler5, handler6, handler7, handler8, handler11, this.onDismiss, (NoArgFunction) rememberedNavigator, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The default branch is reached for any mode other than 0 or 1.
                ScaffoldStateMachine scaffoldStateMachine = (ScaffoldStateMachine) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                scaffoldStateMachine.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // This branch expects an AlarmUiState in the holder.
                    AlarmUiState alarmUiState = (AlarmUiState) ((UiStateBase) valueHolder.getValue());
                    AlarmSyncViewModel actionTarget = this.viewModel;
                    boolean changedAction = composer.changedInstance(actionTarget);
                    Object rememberedAction = composer.rememberedValue();
                    if (changedAction || rememberedAction == empty) {
                        // Here the action callback is a reference to the view model's onAction
                        // method with arity 1, and its descriptor takes a SmartSearchAction. It is
                        // rebuilt only when the view model instance changes or the slot is empty.
                        DispatchingFunctionReference onActionReference = new DispatchingFunctionReference(1, actionTarget, AlarmSyncViewModel.class, "onAction", "onAction(Lcom/ua/selvirex/antitheft/screens/smartsearch/SmartSearchAction;)V", 0, 16);
                        composer.updateRememberedValue(onActionReference);
                        rememberedAction = onActionReference;
                    }
                    // The stored value is cast through FunctionBase before it is used as an
                    // ActionFunction.
                    ActionFunction onAction = (ActionFunction) (FunctionBase) rememberedAction;
                    Navigator navigator = this.navigator;
                    boolean changedNavigator = composer.changedInstance(actionTarget) | composer.changed(navigator);
                    Object rememberedNavigator = composer.rememberedValue();
                    if (changedNavigator || rememberedNavigator == empty) {
                        rememberedNavigator = new NavigatorLambda(actionTarget, navigator, 2);
                        composer.updateRememberedValue(rememberedNavigator);
                    }
                    // This content function takes a single action callback and no null slot.
                    ObjectsUtils.smartSearchContent(navigator, alarmUiState, onAction, this.onDismiss, (NoArgFunction) rememberedNavigator, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
