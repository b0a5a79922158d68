/*
 * Dispatches one three-argument callback by a kind value over a single captured object, so one
 * class serves many small UI pieces and handlers. Most kinds are composable bodies: the second
 * argument is the composer and the third a change bit mask, and the body either runs or skips to
 * the group end. Other kinds handle a text selection change, add a route parameter, measure a
 * layout with an alignment line, build a size-tracking modifier, cancel a job or release a mutex.
 * Each case casts the captured object to the type it expects, so a kind paired with the wrong
 * object fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.screens.MainActivity;

import java.util.Collections;
import java.util.Map;
import kotlinx.coroutines.Job;

/**
 * Every composable case must keep its startGroup and endGroup calls balanced and call
 * rememberedValue in the same order on each pass, because the composer reads slots by position;
 * reordering remember calls would hand one call site's cached object to another.
 */
public final class ComposeScreenRenderer implements TriFunction {
    /**
     * Chooses the branch in invoke; 9 is also set by the mutex constructor, and any value not
     * matched by a case falls to the snackbar default.
     */
    public final int kind;
    /**
     * The single value whose runtime type must match the kind, e.g. a SavedDeviceState for 0, a
     * Job for 13 or a SimpleMutex for 9.
     */
    public final Object captured;

    /**
     * Builds the kind 9 handler that clears the mutex owner and unlocks it; the select instance is
     * not stored.
     */
    public ComposeScreenRenderer(SimpleMutex mutex, kotlinx.coroutines.selects.SelectInstance select) {
        kind = 9;
        this.captured = mutex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        VerticalArrangement top = ArrangementDefaults.top;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // cameraState and result start null; only kind 1 assigns them, and kind 12 returns result
        // while it is still null when its parameter kind matches neither branch.
        MapCameraState cameraState = null;
        Object result = null;
        // Value OR-ed into the mask by kind 1 when its scope is found unchanged.
        int changedFlag = 2;
        // Sentinel that rememberedValue returns for a slot never written; each remember block
        // compares with it so the value is created on the first pass and reused afterwards.
        EmptySlot empty = ComposerConstants.EMPTY;
        boolean handled = false;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    SavedDeviceState device = (SavedDeviceState) captured;
                    // The composer and change mask come in the second and third arguments; the
                    // device fields come from the captured state.
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    // Asks the composer whether to run, using bit 0 of the mask and whether
                    // (changed & 0x11) differs from 16; when it declines, skipToGroupEnd keeps
                    // what was emitted last time.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        UiModifier padded = PaddingModifiers.padding(SizeModifiers.fillWidth, 16.0F);
                        // Column that stacks its children from the top, aligned to the start,
                        // inside a full-width area padded by 16.
                        ColumnMeasurePolicy policy = ColumnLayouts.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, padded);
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        // Emits the layout node: create it while inserting, reuse the existing one
                        // when recomposing, then push measure policy, locals, key hash and
                        // modifier into it before any child is emitted.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiNodeSetters.setLocals, composer, locals);
                        Integer hashValue = hash;
                        NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, hashValue);
                        NodeUpdater.run(composer, UiNodeSetters.applyCompositeKey);
                        NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
                        String macLabel = ResourceHelpers.getStringComposable(R.string.mac_address, composer);
                        String macAddress = device.macAddress;
                        boolean paired = device.paired;
                        // Rows come in fixed order: MAC address, paired yes or no, then a
                        // connected row only for paired devices.
                        CommonRows.infoRow(macLabel, macAddress, composer, 0);
                        // Each yes and no string is read inside its own keyed group, so the two
                        // alternatives occupy distinct slots.
                        CommonRows.infoRow(ResourceHelpers.getStringComposable(R.string.paired, composer),
                                paired ? Strings.stringInGroup(composer, 1968922976, R.string.yes, composer, false)
                                : Strings.stringInGroup(composer, 1968924063, R.string.no, composer, false), composer, 0);
                        // Both branches open and close a group under their own key, the unpaired
                        // one empty, keeping the pairs balanced before endGroup(true) closes the
                        // column node.
                        if (paired) {
                            composer.startGroup(907188937);
                            // Connected shows yes only when connectionState equals CONNECTED;
                            // every other state shows no.
                            CommonRows.infoRow(ResourceHelpers.getStringComposable(R.string.connected, composer),
                                    Checks.areEqual(device.connectionState, ConnectionStates.CONNECTED)
                                    ? Strings.stringInGroup(composer, 907331506, R.string.yes, composer, false)
                                    : Strings.stringInGroup(composer, 907412819, R.string.no, composer, false), composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(907516638);
                            composer.endGroup(false);
                        }
                        // Closes the node group opened by startReusableNode, ending the column.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // onDirections is the captured click target for the directions button; the
                    // scope in the first argument carries the location state.
                    BinaryFunction onDirections = (BinaryFunction) captured;
                    StateHolder scope = (StateHolder) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    // When bits 1 and 2 carry no change information yet, compute it: 4 if the
                    // scope changed (by equality when bit 3 is clear, by instance when set),
                    // otherwise 2. E.g. a mask of 16 with an unchanged scope becomes 18, so (18 &
                    // 0x13) == 18 and the composer may skip.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : changedFlag;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The location may be null; that choice decides which groups below run and
                        // whether a directions button appears.
                        DeviceLocation location = (DeviceLocation) scope.state.getValue();
                        UiModifier filled = UiKit.fillParent(SizeModifiers.fillWidth);
                        // A box layout anchored top-start, filling the parent, holds the map and
                        // the overlaid button.
                        MeasurePolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, filled);
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiNodeSetters.setLocals, composer, locals);
                        Integer hashValue = hash;
                        NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, hashValue);
                        NodeUpdater.run(composer, UiNodeSetters.applyCompositeKey);
                        NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
                        // Display settings and map kind are created once; the UI options are
                        // rebuilt whenever the stored map kind ordinal changes, since changedInt
                        // compares it with the previous pass.
                        Object rememberedSettings = composer.rememberedValue();
                        if (rememberedSettings == empty) {
                            rememberedSettings = UiKit.mutableState(new MapDisplaySettings(759));
                            composer.updateRememberedValue(rememberedSettings);
                        }
                        ValueHolder settingsState = (MutableValue) rememberedSettings;
                        Object rememberedKind = composer.rememberedValue();
                        if (rememberedKind == empty) {
                            rememberedKind = UiKit.mutableState(MapKind.NORMAL);
                            composer.updateRememberedValue(rememberedKind);
                        }
                        ValueHolder kindState = (MutableValue) rememberedKind;
                        boolean kindChanged = composer.changedInt(((MapKind) kindState.getValue()).ordinal());
                        Object rememberedOptions = composer.rememberedValue();
                        if (kindChanged || rememberedOptions == empty) {
                            rememberedOptions = UiKit.mutableState(new MapUiOptions(false, (MapKind) kindState.getValue(), 442));
                            composer.updateRememberedValue(rememberedOptions);
                        }
                        ValueHolder optionsState = (MutableValue) rememberedOptions;
                        StateSaver saver = MapCameraState.SAVER;
                        // With no location an empty group keeps the group structure balanced;
                        // otherwise the camera starts at the device position and is remembered
                        // through SAVER so it is restored rather than recreated.
                        if (location == null) {
                            composer.startGroup(-1009952338);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1009952337);
                            LatLng position = new LatLng(location.latitude, location.longitude);
                            PositionLambda initialPosition = new PositionLambda(position, 25);
                            cameraState = (MapCameraState) SaveableHelpers.rememberSaveable(new Object[0], saver,
                                    new SaverInit(initialPosition, 1), composer, 0);
                            result = cameraState;
                            composer.endGroup(false);
                        }
                        // result stays null only when location was null, so this fallback creates
                        // a camera from DefaultFactory; both sides open a group that the shared
                        // endGroup below closes.
                        if (result == null) {
                            composer.startGroup(-1418045328);
                            cameraState = (MapCameraState) SaveableHelpers.rememberSaveable(new Object[0], saver,
                                    new DefaultFactory(14), composer, 0);
                            result = cameraState;
                        } else {
                            composer.startGroup(-1418052582);
                        }
                        composer.endGroup(false);
                        UiModifier mapModifier = SizeModifiers.fillSize(emptyModifier, 1.0F);
                        MapDisplaySettings settings = (MapDisplaySettings) settingsState.getValue();
                        // The map fills the box and takes the remembered options and settings;
                        // marker content is wrapped as a keyed composable that captures the
                        // possibly null location.
                        ScreenComposables.mapView(mapModifier, cameraState, null, (MapUiOptions) optionsState.getValue(), settings,
                                null, null, null, null, null, null, null,
                                LambdaFactory.composable(-162556180, new MarkerContent(location, 0), composer), composer, 518,
                                100663296, 261978);
                        // The directions button appears only with a location and is placed
                        // bottom-centre over the map.
                        if (location == null) {
                            composer.startGroup(-1008275331);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1008275330);
                            UiModifier aligned = BoxScopeOps.align(emptyModifier, Alignments.bottomCenter);
                            String label = ResourceHelpers.getStringComposable(R.string.get_directions, composer);
                            // The click is rebuilt when either location or onDirections changes,
                            // so it never holds an outdated pair.
                            boolean invalid = composer.changed(location) | composer.changed(onDirections);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == empty) {
                                onClick = new ClickAction(21, location, onDirections);
                                composer.updateRememberedValue(onClick);
                            }
                            UiKit.actionButton((NoArgFunction) onClick, aligned, false, label, null, null, null, composer, 0, 244);
                            composer.endGroup(false);
                        }
                        // Closes the box node opened above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Builds the version line from the app_version format resource and shows
                        // it under the app name.
                        String version = ResourceHelpers.getFormattedString(R.string.app_version, new Object[]{"9.7.5"}, composer);
                        // The click action captures nothing, so it is created once and reused on
                        // every pass.
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new PresetAction(16);
                            composer.updateRememberedValue(onClick);
                        }
                        SettingsItems.item(R.string.app_name, null, false, version, (NoArgFunction) onClick, composer, 24576, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    BackgroundSetupState setup = (BackgroundSetupState) captured;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // While checking, a small spinner in the theme accent colour and a 12-wide
                        // spacer precede the checking text.
                        if (setup.checking) {
                            composer.startGroup(1647287031);
                            Progress.circular(SizeModifiers.size(emptyModifier, 18.0F),
                                    ((ThemeColors) composer.consume(ThemeLocals.colors)).accent, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                            CommonRows.spacer(composer, SizeModifiers.width(emptyModifier, 12.0F));
                            TextViews.text(ResourceHelpers.getStringComposable(R.string.background_work_setup_checking_status, composer),
                                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1647670005);
                            int groupKey;
                            int labelRes;
                            // The label reads enable only when all three steps are true; if any is
                            // false it reads continue setup.
                            if (setup.stepOne && setup.stepTwo && setup.stepThree) {
                                groupKey = 1647734640;
                                labelRes = R.string.background_work_setup_enable;
                            } else {
                                groupKey = 1647841032;
                                labelRes = R.string.background_work_setup_continue_setup;
                            }
                            TextViews.text(Strings.stringInGroup(composer, groupKey, labelRes, composer, false), null, 0L, 0L, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ParsedUri image = (ParsedUri) captured;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Resolves the captured URI during composition and shows the image with
                        // default arguments.
                        SaveableHelpers.showImage(image.resolve(composer), null, 0, composer, 0, 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    DeviceCategory category = (DeviceCategory) captured;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The selection holder comes from a cached factory with an empty input
                        // list, so no input ever invalidates it.
                        Object[] inputs = new Object[0];
                        Object factory = composer.rememberedValue();
                        if (factory == empty) {
                            factory = new PresetAction(9);
                            composer.updateRememberedValue(factory);
                        }
                        SelectionState selection = (SelectionState) SaveableHelpers.rememberSimple(inputs, (NoArgFunction) factory, composer);
                        // Horizontal padding is applied from a remembered state, and the column
                        // stacks its content from the top.
                        UiModifier padded = ResourceHelpers.applyHorizontalPadding(emptyModifier, ResourceHelpers.rememberEmptyState(composer));
                        ColumnMeasurePolicy policy = ColumnLayouts.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, padded);
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(UiNodeSetters.setLocals, composer, locals);
                        Integer hashValue = hash;
                        NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, hashValue);
                        NodeUpdater.run(composer, UiNodeSetters.applyCompositeKey);
                        NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
                        // Category ordinals 2, 5 and 9 each show one text (want_find_phone_text2,
                        // want_find_earbuds_text and want_find_watch_text); every other ordinal
                        // shows three selectable option rows.
                        int ordinal = category.ordinal();
                        if (ordinal != 2) {
                            if (ordinal != 5) {
                                if (ordinal != 9) {
                                    composer.startGroup(-1570254729);
                                    // selected() values 1, 2 and 3 mark the first, second and
                                    // third rows, while SelectOption receives 0, 1 and 2 for the
                                    // same rows; each row's action is rebuilt when the selection
                                    // object changes.
                                    boolean firstSelected = selection.selected() == 1;
                                    boolean firstChanged = composer.changed(selection);
                                    Object firstAction = composer.rememberedValue();
                                    if (firstChanged || firstAction == empty) {
                                        firstAction = new SelectOption(selection, 0);
                                        composer.updateRememberedValue(firstAction);
                                    }
                                    OptionRows.firstOption(firstSelected, (NoArgFunction) firstAction, composer, 0);
                                    boolean secondSelected = selection.selected() == 2;
                                    boolean secondChanged = composer.changed(selection);
                                    Object secondAction = composer.rememberedValue();
                                    if (secondChanged || secondAction == empty) {
                                        secondAction = new SelectOption(selection, 1);
                                        composer.updateRememberedValue(secondAction);
                                    }
                                    OptionRows.secondOption(secondSelected, (NoArgFunction) secondAction, composer, 0);
                                    boolean thirdSelected = selection.selected() == 3;
                                    boolean thirdChanged = composer.changed(selection);
                                    Object thirdAction = composer.rememberedValue();
                                    if (thirdChanged || thirdAction == empty) {
                                        thirdAction = new SelectOption(selection, 2);
                                        composer.updateRememberedValue(thirdAction);
                                    }
                                    OptionRows.thirdOption(thirdSelected, (NoArgFunction) thirdAction, composer, 0);
                                    composer.endGroup(false);
                                } else {
                                    composer.startGroup(-1570639873);
                                    TextViews.text(ResourceHelpers.getStringComposable(R.string.want_find_watch_text, composer), null, 0L, 0L,
                                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startGroup(-1570835235);
                                TextViews.text(ResourceHelpers.getStringComposable(R.string.want_find_earbuds_text, composer), null, 0L, 0L,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startGroup(-1570451362);
                            TextViews.text(ResourceHelpers.getStringComposable(R.string.want_find_phone_text2, composer), null, 0L, 0L,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        }
                        // Closes the column node opened above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ((SyncAction) captured).invoke((Throwable) first);
                    return unit;
                }
            case 7:
                {
                    TextEditState editState = (TextEditState) captured;
                    // Arguments are a start offset, an end offset and a flag that controls offset
                    // mapping and selection mode.
                    int start = (Integer) first;
                    int end = (Integer) second;
                    boolean transformed = (Boolean) third;
                    // When the flag is false, both offsets are mapped back through
                    // offsetMapping.toOriginal before any comparison; when true they are used as
                    // given.
                    if (!transformed) {
                        start = editState.offsetMapping.toOriginal(start);
                    }
                    if (!transformed) {
                        end = editState.offsetMapping.toOriginal(end);
                    }
                    // A non-editable field ignores the request, leaving handled false.
                    if (editState.editable) {
                        long selection = editState.currentValue.selection;
                        int defaultRange = TextRangeSupport.DEFAULT;
                        // The selection long packs start in the high 32 bits and end in the low
                        // 32, e.g. 0x0000000300000007 is start 3 and end 7; an identical range
                        // changes nothing and returns false.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            int min = Math.min(start, end);
                            HandleVisibility hidden = HandleVisibility.None;
                            // Only a range inside 0 to the text length is applied; e.g. with text
                            // length 5, the pair 2 and 6 fails, only hides the handles and returns
                            // false.
                            if (min >= 0 && Math.max(start, end) <= editState.currentValue.text.raw.length()) {
                                // A non-empty range with the flag false turns selection mode on; a
                                // collapsed range, or any range given with the flag true, hides
                                // the handles instead.
                                if (!transformed && start != end) {
                                    editState.selectionController.setSelectionActive(true);
                                } else {
                                    AlarmController controller = editState.selectionController;
                                    controller.setShowHandles(false);
                                    controller.setHandleState(hidden);
                                }
                                // The new value keeps the current text and replaces only the
                                // selection; returning true tells the caller the change was
                                // applied.
                                editState.callbacks.onValueChange.invoke(
                                        new TextValue(editState.currentValue.text, ResourceHelpers.textRange(start, end), null));
                                handled = true;
                            } else {
                                AlarmController controller = editState.selectionController;
                                controller.setShowHandles(false);
                                controller.setHandleState(hidden);
                            }
                        }
                    }
                    return handled;
                }
            case 8:
                {
                    Navigator navigator = (Navigator) captured;
                    NavEntry entry = (NavEntry) first;
                    UiComposer composer = (UiComposer) second;
                    int activityFlags = MainActivity.DEFAULT_FLAGS;
                    // Decodes the navigation entry into a DetailsRoute to read the detail id shown
                    // by the screen.
                    String id = ((DetailsRoute) RouteParser.toRoute(entry, ClassRefs.kotlinClass(DetailsRoute.class))).id;
                    // The back action is rebuilt only when the navigator instance changes.
                    boolean invalid = composer.changedInstance(navigator);
                    Object onBack = composer.rememberedValue();
                    if (invalid || onBack == empty) {
                        onBack = new NavigateBack(navigator, 16);
                        composer.updateRememberedValue(onBack);
                    }
                    ScreenComposables.detailScreen(true, id, (NoArgFunction) onBack, composer, 6);
                    return unit;
                }
            case 9:
                {
                    SimpleMutex mutex = (SimpleMutex) captured;
                    // Clears the recorded owner through the field updater before unlocking with a
                    // null owner argument.
                    SimpleMutex.OWNER.set(mutex, null);
                    mutex.unlock(null);
                    return unit;
                }
            case 10:
                {
                    TitleBarModel titleBar = (TitleBarModel) captured;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TopBars.title(titleBar.title, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    IconBarModel iconBar = (IconBarModel) captured;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TopBars.navigationIcon(iconBar.icon.load(composer), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    RouteBuilder builder = (RouteBuilder) captured;
                    int index = (Integer) first;
                    String name = (String) second;
                    ParamType type = (ParamType) third;
                    // A parameter becomes a path segment only when its type is not a collection
                    // and the serializer marks element index as required; otherwise it becomes a
                    // query parameter. E.g. a required id turns path a into a/{id}, while an
                    // optional page adds query page with value {page}.
                    int ordinal = (!(type instanceof CollectionParamType)
                            && !((kotlinx.serialization.KSerializer) builder.serializer).getDescriptor().isElementOptional(index)
                            ? ParamKind.PATH : ParamKind.QUERY).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // For any ordinal other than PATH and QUERY, noWhenBranch is called
                            // and null is returned.
                            Errors.noWhenBranch();
                            return result;
                        }
                        builder.addQuery(name, "{" + name + "}");
                    } else {
                        String placeholder = StringJoins.surround('}', "{", name);
                        // Appends the braced placeholder to the path built so far, after a slash.
                        builder.path = (String) builder.path + "/" + placeholder;
                    }
                    result = unit;
                    return result;
                }
            case 13:
                {
                    Job task = (Job) captured;
                    // Cancels the captured job with no cause.
                    task.cancel(null);
                    return unit;
                }
            case 14:
                {
                    StateHolder state = (StateHolder) captured;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The rate click is rebuilt when the captured state instance changes; the
                        // item shows no subtitle.
                        boolean invalid = composer.changedInstance(state);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new RateAction(state, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        SettingsItems.item(R.string.rate_app, null, false, null, (NoArgFunction) onClick, composer, 0, 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    AlignmentLineNode node = (AlignmentLineNode) captured;
                    MeasureScope scope = (MeasureScope) first;
                    // Measures the child with the packed constraints; the layout then takes
                    // exactly the child's width and height.
                    Placeable placed = ((Measurable) second).measure(((Constraints) third).packed);
                    // When the two unspecified values compare equal the line sits at the middle:
                    // half the width for Vertical orientation, else half the height, using integer
                    // division so a width of 101 gives 50; otherwise the value is converted with
                    // roundToPx.
                    int alignmentLine = DpMath.dpEquals(Float.NaN, Float.NaN)
                            ? node.orientation == Axis.Vertical ? placed.width / 2 : placed.height / 2
                            : scope.roundToPx(Float.NaN);
                    int width = placed.width;
                    int height = placed.height;
                    // The line is reported to the parent through a one-entry map, and placement is
                    // deferred to the PlacementAction over the measured child.
                    Map map = Collections.singletonMap(AlignmentLines.ALIGNMENT_LINE, alignmentLine);
                    return scope.layout(width, height, map, new PlacementAction(placed, 8));
                }
            case 16:
                {
                    AlarmController controller = (AlarmController) captured;
                    UiModifier base = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    // This case returns a modifier rather than Unit, and wraps its remember calls
                    // in its own group so they keep fixed slot positions.
                    composer.startGroup(1980580247);
                    ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density);
                    // Size state starts as PackedSize(0) and the same state object is given to
                    // both the size callback and the converter.
                    Object rememberedSize = composer.rememberedValue();
                    if (rememberedSize == empty) {
                        rememberedSize = UiKit.mutableState(new PackedSize(0L));
                        composer.updateRememberedValue(rememberedSize);
                    }
                    MutableValue sizeState = (MutableValue) rememberedSize;
                    // The callback is keyed on the controller instance and the converter on
                    // density, so a density change rebuilds only the converter.
                    boolean controllerChanged = composer.changedInstance(controller);
                    Object rememberedCallback = composer.rememberedValue();
                    if (controllerChanged || rememberedCallback == empty) {
                        rememberedCallback = new SizeCallback(14, controller, sizeState);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    NoArgFunction onSize = (NoArgFunction) rememberedCallback;
                    boolean densityChanged = composer.changed(density);
                    Object rememberedConverter = composer.rememberedValue();
                    if (densityChanged || rememberedConverter == empty) {
                        rememberedConverter = new SizeConverter(density, sizeState, 1);
                        composer.updateRememberedValue(rememberedConverter);
                    }
                    ActionFunction sizeConverter = (ActionFunction) rememberedConverter;
                    DefaultSpec defaultSpec = SpecDefaults.DEFAULT;
                    // The element bundles both functions and is attached after the base modifier,
                    // keeping whatever base already held.
                    UiModifier attached = ModifierOps.attach(base, new NodeElement(10, onSize, sizeConverter));
                    composer.endGroup(false);
                    return attached;
                }
            default:
                {
                    SnackbarModel model = (SnackbarModel) captured;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Any kind without its own case hosts the captured snackbar model.
                        Snackbars.host(model, null, null, 0, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor; the caller must pair kind with a captured object of the type that case
     * casts to.
     */
    public ComposeScreenRenderer(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
