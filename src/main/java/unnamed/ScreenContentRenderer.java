/*
 * Implements one three-argument render function whose behavior is chosen by the int kind fixed at
 * construction. Kinds 0 to 28 have their own branches, and every other value takes a default
 * branch. Most branches cast their arguments to a receiver, a Composer and an int of change flags.
 * They then either emit UI (labels, texts, error texts, setting rows, an image in a box, a
 * centered row, a column of numbered search steps) or call skipToGroupEnd. Kinds 5, 6 and 7
 * instead measure a Measurable under Constraints through a MeasureScope and return its layout
 * result. The only state between calls is kind.
 */
package unnamed;

import com.ua.selvirex.antitheft.R;

/**
 * Holds no state apart from kind, so one instance can serve every call of the same kind.
 */
public final class ScreenContentRenderer implements RenderFunction {
    /**
     * Picks the branch in render. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default column of search steps.
     */
    public final int kind;

    /**
     * Stores the selector without checking its range.
     */
    public ScreenContentRenderer(int i) {
        this.kind = i;
    }

    /**
     * Arguments are untyped and cast per branch. Passing the wrong types for the chosen kind fails
     * with ClassCastException, and a null third argument in a composable branch fails when unboxed
     * to int.
     */
    @Override
    public final Object render(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // Singletons are fetched once before the switch, so each branch can reuse the same empty
        // map, empty modifier and Unit return value.
        java.util.Map emptyMap = EmptyMap.INSTANCE;
        EmptyModifier companion = EmptyModifier.INSTANCE;
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        switch (i) {
            // Runs padded card content: an empty modifier padded with the values 16, 16, 16, 0,
            // chained with Modifiers.DEFAULT and handed to LayoutHelpers.run with
            // CardContent.DEFAULT.
            case 0: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass is called only for its effect of throwing NullPointerException on a
                // null receiver; the receiver is otherwise unused.
                receiver.getClass();
                // The second argument is false only when flag bit 16 is set and bit 1 is clear.
                // For example, 16 & 17 is 16, giving false, while 0 or 17 give true. The composer
                // decides from both values whether to emit.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    LayoutHelpers.run(LayoutHelpers.padding(EmptyModifier.INSTANCE, 16.0f, 16.0f, 16.0f, 0.0f, 8).then(Modifiers.DEFAULT), null, null, null, CardContent.DEFAULT, composer, 196608,
                            30);
                } else {
                    // Taken when shouldExecute returns false; nothing is emitted on this path.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Unlike the other composable kinds, this one reads its receiver, so it folds the
            // receiver's change state into the flags before deciding.
            case 1: {
                ProgressState receiver = (ProgressState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Only when neither bit 2 nor bit 4 is set yet does it ask composer.changed. A
                // changed receiver adds 4 and an unchanged one adds 2, so the question is asked at
                // most once per call.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(receiver) ? 4 : 2;
                }
                // Mask 19 keeps bits 1, 2 and 16. Flags 16 with an unchanged receiver become 18
                // and give false. A changed receiver makes 20, which masks to 16 and gives true.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Draws a box sized to Dimens.HEIGHT, with symmetric padding of 0 and
                    // Dimens.PADDING, whose background is built from receiver.item and
                    // Shapes.DEFAULT.
                    Boxes.box(TextComponents.background(Modifiers.size(LayoutHelpers.symmetricPadding(companion, 0.0f, Dimens.PADDING, 1).then(Modifiers.DEFAULT), Dimens.HEIGHT), receiver.item, Shapes.DEFAULT), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Emits a box layout node holding a 280-wide image built from the
            // turn_on_disconnection_feature drawable, with on_disconnect_from_watch as its text.
            case 2: {
                StatefulHolder receiver = (StatefulHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    FillModifier fillModifier = Modifiers.DEFAULT;
                    BoxMeasurePolicy measurePolicy = Boxes.measurePolicy(Alignments.DEFAULT, false);
                    // The composer's long compound key hash is folded to an int and stored on the
                    // node through SET_INT.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionScope currentCompositionScope = composer.getCompositionScope();
                    Modifier materialized = ComposeUtils.materialize(composer, fillModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    // Node steps run in a fixed order. First start, then create a node while
                    // inserting or reuse the current one otherwise. Only then set the layout,
                    // scope and hash, emit INIT, set the modifier, emit children and end the node,
                    // so properties always target an existing node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.set(ComposeNodes.SET_LAYOUT, composer, measurePolicy);
                    Composables.set(ComposeNodes.SET_DENSITY, composer, currentCompositionScope);
                    Composables.set(ComposeNodes.SET_INT, composer, Integer.valueOf(hashCode));
                    Composables.emit(composer, ComposeNodes.INIT);
                    Composables.set(ComposeNodes.SET_MODIFIER, composer, materialized);
                    // The fixed width of 280 applies to the image only, on top of the empty
                    // modifier.
                    Modifier width = Modifiers.width(companion, 280.0f);
                    Images.image(StatesKt.svgDrawable(R.drawable.turn_on_disconnection_feature, 0, composer),
                            UiHelpers.getStringComposable(R.string.on_disconnect_from_watch, composer), width, null, null, 0.0f, null, composer, 392, 120);
                    // Closes the node opened by startReusableNode. This comes after the image, so
                    // the image is emitted inside it.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Same padded run as kind 0, but with padding values 16, 0, 16, 16. It also passes the
            // value of the CONTENT local read from the composer and TextComponents.DEFAULT.
            case 3: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    LayoutHelpers.run(LayoutHelpers.padding(EmptyModifier.INSTANCE, 16.0f, 0.0f, 16.0f, 16.0f, 2).then(Modifiers.DEFAULT), ((Resolved) composer.consume(LocalKeys.CONTENT)).value, null, null,
                            TextComponents.DEFAULT, composer, 196614, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Emits a 48-sized row, centered through Arrangements.CENTER and CENTER_VERTICALLY,
            // that contains the watch_searching label.
            case 4: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    Modifier modifier = Modifiers.size(companion, 48.0f).then(Modifiers.DEFAULT);
                    VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy measurePolicy = RowFactory.rowMeasurePolicy(Arrangements.CENTER, verticalAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionScope currentCompositionScope = composer.getCompositionScope();
                    Modifier materialized = ComposeUtils.materialize(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.set(ComposeNodes.SET_LAYOUT, composer, measurePolicy);
                    Composables.set(ComposeNodes.SET_DENSITY, composer, currentCompositionScope);
                    Composables.set(ComposeNodes.SET_INT, composer, Integer.valueOf(hashCode));
                    Composables.emit(composer, ComposeNodes.INIT);
                    Composables.set(ComposeNodes.SET_MODIFIER, composer, materialized);
                    // Only the text and composer carry content here; the other style arguments are
                    // passed as 0, null or false.
                    TextLabels.label(UiHelpers.getStringComposable(R.string.watch_searching, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Measure branch that trims width. The scope turns 10 into px, and twice px goes as
            // the first argument of ConstraintsFactory.create and is subtracted from the reported
            // width.
            case 5: {
                MeasureScope receiver = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                int px = receiver.toPx(10.0f);
                long packed = constraints.packed;
                int doublePx = px * 2;
                // With px 20, doublePx is 40, so a 300-wide placeable reports a layout width of
                // 260 and keeps its own height.
                Placeable placeable = measurable.measure(ConstraintsFactory.create(doublePx, 0, packed));
                int height = placeable.height;
                // Colors gets px, the flag 1 and the placeable for placement; kind 6 passes 0 as
                // the flag instead.
                return receiver.layout(placeable.width - doublePx, height, emptyMap, new Colors(px, 1, placeable));
            }
            // Vertical counterpart of kind 5. doublePx goes to the second argument of create and
            // is subtracted from the height. So px 20 and a 100-high placeable report height 60
            // with the width unchanged.
            case 6: {
                MeasureScope receiver = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                int px = receiver.toPx(10.0f);
                long packed = constraints.packed;
                int doublePx = px * 2;
                Placeable placeable = measurable.measure(ConstraintsFactory.create(0, doublePx, packed));
                int height = placeable.height - doublePx;
                return receiver.layout(placeable.width, height, emptyMap, new Colors(px, 0, placeable));
            }
            // Measures the child under the incoming constraints unchanged and reports exactly the
            // child's width and height.
            case 7: {
                MeasureScope receiver = (MeasureScope) obj;
                Placeable placeable = ((Measurable) obj2).measure(((Constraints) obj3).packed);
                int width = placeable.width;
                int height = placeable.height;
                PlaceLambda placeLambda = new PlaceLambda(10);
                PlacementAction placementAction = new PlacementAction(placeable, 1);
                // Unlike kinds 5 and 6, placement goes through layoutWithLayer, with a PlaceLambda
                // built from 10 and a PlacementAction wrapping the placeable with 1.
                return receiver.layoutWithLayer(width, height, EmptyMap.INSTANCE, placeLambda, placementAction);
            }
            // Draws a divider, passing null, 0 and 0L for its leading arguments.
            case 8: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ComposeUtils.drawDivider(null, 0.0f, 0L, composer, 0, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Plain text of the terms string.
            case 9: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComponents.text(UiHelpers.getStringComposable(R.string.terms, composer), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Label with the platform cancel string; kinds 26 and 28 emit the same label for a
            // DialogState receiver.
            case 10: {
                DialogState receiver = (DialogState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextLabels.label(UiHelpers.getStringComposable(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Error text of connect_bounded_device_needed. It passes 0 in the slot where kind 12
            // passes a warning drawable.
            case 11: {
                ErrorState receiver = (ErrorState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ChannelFactory.errorText(UiHelpers.getStringComposable(R.string.connect_bounded_device_needed, composer), null, 0, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Same error text call, but with baseline_warning_24 as the third argument and 10
            // instead of 14 as the last.
            case 12: {
                ErrorState receiver = (ErrorState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ChannelFactory.errorText(UiHelpers.getStringComposable(R.string.search_state_bluetooth_not_responding, composer), null,
                            R.drawable.baseline_warning_24, composer, 0, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Plain text of paired_devices.
            case 13: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComponents.text(UiHelpers.getStringComposable(R.string.paired_devices, composer), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Its only output is ArrayUtils.addPlaceholder called with 0.
            case 14: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ArrayUtils.addPlaceholder(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Plain text of other_devices.
            case 15: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComponents.text(UiHelpers.getStringComposable(R.string.other_devices, composer), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Plain text of unknown.
            case 16: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComponents.text(UiHelpers.getStringComposable(R.string.unknown, composer), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Empty content. When the check passes nothing is emitted, so this kind and kind 18
            // only skip the group when shouldExecute returns false.
            case 17: {
                MapItemLocation it = (MapItemLocation) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                it.getClass();
                // Negated test: the skip is the only action this branch can take.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Identical to kind 17 for a MapItemLocation receiver.
            case 18: {
                MapItemLocation it = (MapItemLocation) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                it.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // rememberDeviceStatus with general_settings; kind 20 makes the same call with
            // phone_settings.
            case 19: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    UiHelpers.rememberDeviceStatus(R.string.general_settings, 0, composer, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 20: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    UiHelpers.rememberDeviceStatus(R.string.phone_settings, 0, composer, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Setting row for background_work_setup_requirements_title, with null and false as its
            // other arguments; kind 22 does the same for alarm_type.
            case 21: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    CoroutineUtils.setting(R.string.background_work_setup_requirements_title, null, false, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 22: {
                DualFieldHolder receiver = (DualFieldHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    CoroutineUtils.setting(R.string.alarm_type, null, false, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Error text of show_on_map_description, built like kind 11 with 0 in the drawable
            // slot.
            case 23: {
                ErrorState receiver = (ErrorState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ChannelFactory.errorText(UiHelpers.getStringComposable(R.string.show_on_map_description, composer), null, 0, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Delegates wholly to ScreenContent.drawTitle with 0.
            case 24: {
                StatefulHolder receiver = (StatefulHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ScreenContent.drawTitle(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Label with the platform ok string; kind 27 is identical.
            case 25: {
                DialogState receiver = (DialogState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextLabels.label(UiHelpers.getStringComposable(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Another cancel label, the same as kind 10.
            case 26: {
                DialogState receiver = (DialogState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextLabels.label(UiHelpers.getStringComposable(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Same ok label as kind 25.
            case 27: {
                DialogState receiver = (DialogState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextLabels.label(UiHelpers.getStringComposable(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Same cancel label as kind 10.
            case 28: {
                DialogState receiver = (DialogState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextLabels.label(UiHelpers.getStringComposable(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Every kind outside 0 to 28 lands here. It emits a padded column node with an intro
            // label and five numbered steps, each separated by a 16-sized spacer.
            default: {
                StatefulHolder receiver = (StatefulHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The horizontal padding amount comes from rememberEmptyState and is read
                    // before the node starts.
                    Modifier applyHorizontalPadding = UiHelpers.applyHorizontalPadding(companion, UiHelpers.rememberEmptyState(composer));
                    // Column children stack from the top and are centered horizontally.
                    ColumnMeasurePolicy measurePolicy = LayoutFactory.columnMeasurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionScope currentCompositionScope = composer.getCompositionScope();
                    Modifier materialized = ComposeUtils.materialize(composer, applyHorizontalPadding);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.set(ComposeNodes.SET_LAYOUT, composer, measurePolicy);
                    Composables.set(ComposeNodes.SET_DENSITY, composer, currentCompositionScope);
                    Composables.set(ComposeNodes.SET_INT, composer, Integer.valueOf(hashCode));
                    Composables.emit(composer, ComposeNodes.INIT);
                    Composables.set(ComposeNodes.SET_MODIFIER, composer, materialized);
                    String firstText = UiHelpers.getStringComposable(R.string.bluetooth_search_text_1, composer);
                    // Holds the single format argument of step 5 and is filled just before that
                    // step.
                    Object[] objArr = new Object[1];
                    TextLabels.label(firstText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    Spacers.spacer(composer, Modifiers.size(companion, 16.0f));
                    // Steps 1 and 5 pass null for the image and 4 as the last argument; steps 2 to
                    // 4 pass a meter drawable and 0.
                    ScreenContent.numberedStep(1, UiHelpers.getStringComposable(R.string.bluetooth_search_text_2, composer), null, composer, 6, 4);
                    Spacers.spacer(composer, Modifiers.size(companion, 16.0f));
                    ScreenContent.numberedStep(2, UiHelpers.getStringComposable(R.string.bluetooth_search_text_3, composer), R.drawable.meter_closer, composer, 6, 0);
                    Spacers.spacer(composer, Modifiers.size(companion, 16.0f));
                    ScreenContent.numberedStep(3, UiHelpers.getStringComposable(R.string.bluetooth_search_text_4, composer), R.drawable.meter_far, composer, 6, 0);
                    Spacers.spacer(composer, Modifiers.size(companion, 16.0f));
                    ScreenContent.numberedStep(4, UiHelpers.getStringComposable(R.string.bluetooth_search_text_5, composer), R.drawable.meter_near, composer, 6, 0);
                    Spacers.spacer(composer, Modifiers.size(companion, 16.0f));
                    // Resolves i_found_it first, so getFormattedString can insert its text into
                    // bluetooth_search_text_6.
                    objArr[0] = UiHelpers.getStringComposable(R.string.i_found_it, composer);
                    ScreenContent.numberedStep(5, UiHelpers.getFormattedString(R.string.bluetooth_search_text_6, objArr, composer), null, composer, 6, 4);
                    // Closes the column after the last step, so the label, spacers and all five
                    // steps are emitted inside it.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
