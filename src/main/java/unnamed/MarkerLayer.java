/*
 * Composable functions that place markers for a map layer state. MarkerContent wires six marker
 * callbacks from the state's event handler into UiHelpers.SettingsActionButtons. It then starts
 * effects keyed on screen density and on the item list, registers a disposable effect, and runs
 * the content lambda once per item in a remembered set. MarkerContentWithDefault calls
 * MarkerContent with a fixed default lambda, and MapClickHandlers launches a click task tied to
 * the composer's map applier. Each function uses per-parameter change bits, a skip test,
 * positionally remembered values and a restart lambda.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public abstract class MarkerLayer {
    public static final void MarkerContent(final List list, final MarkerLayerState markerState, final ComposableLambda composable, Composer composer, final int flags) {
        final MarkerEventHandler handler = markerState.eventHandler;
        composer.startRestartGroup(274351384);
        // Each parameter owns a group of bits: list 2/4, markerState 16/32, composable 128/256,
        // and the always-null fourth argument 1024/2048. If the caller left a group empty, the
        // composer is asked whether the value changed, setting the higher bit for changed and the
        // lower bit for unchanged. For example, flags 0 with an unchanged list gives 2.
        int changed = (flags & 6) == 0 ? (composer.changed(list) ? 4 : 2) | flags : flags;
        if ((flags & 48) == 0) {
            changed |= composer.changed(markerState) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            changed |= composer.changed(composable) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            changed |= composer.changed((Object) null) ? 2048 : 1024;
        }
        // The body is skipped only when bit 0 is clear and every group reads unchanged. 1170 is
        // 2+16+128+1024 and 1171 adds bit 0, so any changed parameter or a set bit 0 runs it.
        if (composer.shouldExecute(changed & 1, (changed & 1171) != 1170)) {
            // Shifting right by 3 moves markerState's 16/32 bits down to 2/4, the first-parameter
            // group of MapClickHandlers. Mask 14 drops all other bits.
            MapClickHandlers(markerState, composer, (changed >> 3) & 14);
            // Remembered references to the handler's marker callbacks
            boolean clickChanged = composer.changed(handler);
            Object clickRef = composer.rememberedValue();
            // Remembered slots are read in call order, so these six blocks must keep their order.
            // Each reference is rebuilt only for a new handler instance or an empty slot.
            if (clickChanged || clickRef == RememberMarkers.EMPTY) {
                clickRef = new DispatchingFunctionReference(1, handler, MarkerEventHandler.class, "onMarkerClick", "onMarkerClick(Lcom/google/android/gms/maps/model/Marker;)Z", 0, 6);
                composer.updateRememberedValue(clickRef);
            }
            ActionFunction markerClickHandler = (ActionFunction) (CallableFunction) clickRef;
            boolean infoClickChanged = composer.changed(handler);
            Object infoClickRef = composer.rememberedValue();
            if (infoClickChanged || infoClickRef == RememberMarkers.EMPTY) {
                infoClickRef = new DispatchingFunctionReference(1, handler, MarkerEventHandler.class, "onInfoWindowClick", "onInfoWindowClick(Lcom/google/android/gms/maps/model/Marker;)V", 0, 7);
                composer.updateRememberedValue(infoClickRef);
            }
            ActionFunction infoWindowClickHandler = (ActionFunction) (CallableFunction) infoClickRef;
            boolean infoLongClickChanged = composer.changed(handler);
            Object infoLongClickRef = composer.rememberedValue();
            if (infoLongClickChanged || infoLongClickRef == RememberMarkers.EMPTY) {
                infoLongClickRef = new DispatchingFunctionReference(
                        1,
                        handler, MarkerEventHandler.class,
                        "onInfoWindowLongClick",
                        "onInfoWindowLongClick(Lcom/google/android/gms/maps/model/Marker;)V", 0,
                        8
                );
                composer.updateRememberedValue(infoLongClickRef);
            }
            ActionFunction infoWindowLongClickHandler = (ActionFunction) (CallableFunction) infoLongClickRef;
            boolean dragChanged = composer.changed(handler);
            Object dragRef = composer.rememberedValue();
            if (dragChanged || dragRef == RememberMarkers.EMPTY) {
                dragRef = new DispatchingFunctionReference(
                        1,
                        handler, MarkerEventHandler.class,
                        "onMarkerDrag",
                        "onMarkerDrag(Lcom/google/android/gms/maps/model/Marker;)V", 0,
                        9
                );
                composer.updateRememberedValue(dragRef);
            }
            ActionFunction markerDragHandler = (ActionFunction) (CallableFunction) dragRef;
            boolean dragEndChanged = composer.changed(handler);
            Object dragEndRef = composer.rememberedValue();
            if (dragEndChanged || dragEndRef == RememberMarkers.EMPTY) {
                dragEndRef = new DispatchingFunctionReference(
                        1,
                        handler, MarkerEventHandler.class,
                        "onMarkerDragEnd",
                        "onMarkerDragEnd(Lcom/google/android/gms/maps/model/Marker;)V", 0,
                        10
                );
                composer.updateRememberedValue(dragEndRef);
            }
            ActionFunction markerDragEndHandler = (ActionFunction) (CallableFunction) dragEndRef;
            boolean dragStartChanged = composer.changed(handler);
            Object rememberedValue = composer.rememberedValue();
            if (dragStartChanged || rememberedValue == RememberMarkers.EMPTY) {
                rememberedValue = new DispatchingFunctionReference(1, handler, MarkerEventHandler.class, "onMarkerDragStart", "onMarkerDragStart(Lcom/google/android/gms/maps/model/Marker;)V", 0, 11);
                composer.updateRememberedValue(rememberedValue);
            }
            // The references go in this order: click, info window click, info window long click,
            // drag, drag end, drag start. Each refers to the handler method of the same name.
            UiHelpers.SettingsActionButtons(
                    markerClickHandler,
                    infoWindowClickHandler,
                    infoWindowLongClickHandler,
                    markerDragHandler,
                    markerDragEndHandler,
                    (ActionFunction) (CallableFunction) rememberedValue, composer, 0
            );
            final ScreenDensity density = (ScreenDensity) composer.consume(DensityLocals.CURRENT);
            // The density task is recreated when either the density or the state object changes.
            // The effect itself is launched with density as its key.
            boolean densityKeysChanged = composer.changed(density) | composer.changed(markerState);
            Object rememberedValue2 = composer.rememberedValue();
            if (densityKeysChanged || rememberedValue2 == RememberMarkers.EMPTY) {
                rememberedValue2 = new EffectTask(density, markerState, null, 20);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeEffects.launchedEffect((BinaryFunction) rememberedValue2, composer, density);
            // The effect and the disposable effect below are keyed on this holder and markerState,
            // not on the list instance.
            final MutableValue itemsState = ComposeEffects.rememberUpdated(list, composer);
            boolean itemsKeysChanged = composer.changedInstance(itemsState) | composer.changed(markerState);
            Object rememberedValue3 = composer.rememberedValue();
            if (itemsKeysChanged || rememberedValue3 == RememberMarkers.EMPTY) {
                rememberedValue3 = new EffectTask(itemsState, markerState, null, 21);
                composer.updateRememberedValue(rememberedValue3);
            }
            ComposeEffects.launchedEffect((BinaryFunction) rememberedValue3, composer, itemsState);
            boolean markerStateChanged = composer.changed(markerState);
            Object rememberedValue4 = composer.rememberedValue();
            if (markerStateChanged || rememberedValue4 == RememberMarkers.EMPTY) {
                rememberedValue4 = new StateCallback(markerState, 15);
                composer.updateRememberedValue(rememberedValue4);
            }
            // Keyed on itemsState, with a callback rebuilt only when markerState changes.
            ComposeEffects.disposableEffect(itemsState, (ActionFunction) rememberedValue4, composer);
            // This group keeps one state holder, created once with an empty set and reused
            // afterwards. The loop below therefore draws nothing on first composition.
            composer.startReplaceableGroup(-119020733);
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == RememberMarkers.EMPTY) {
                rememberedValue5 = ComposeEffects.mutableState(EmptySets.EMPTY);
                composer.updateRememberedValue(rememberedValue5);
            }
            final ValueHolder markerSet = (MutableValue) rememberedValue5;
            composer.endReplaceableGroup(false);
            for (final MapItemLocation item : (Set<MapItemLocation>) markerSet.getValue()) {
                // (changed >> 3) & 112 moves composable's own 128/256 bits down to 16/32 before
                // each call.
                composable.invoke(item, composer, (changed >> 3) & 112);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        // A non-null scope gets a lambda that re-calls MarkerContent with the same arguments and
        // the original flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentRestartLambda(list, markerState, composable, flags, 4);
        }
    }

    public static final void MarkerContentWithDefault(List list, MarkerLayerState markerState, TernaryFunction content, Composer composer, int flags) {
        composer.startRestartGroup(430168905);
        // List and markerState are always tested, whatever the caller passed. 384 sets both bits
        // of the third group.
        int changed = flags | (composer.changed(list) ? 4 : 2) | (composer.changed(markerState) ? 32 : 16) | 384;
        // 146 is 2+16+128. Because 384 is already set, the body skips only when list and
        // markerState are unchanged and bit 0 is clear.
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            ComposableLambda composableLambda = ChannelFactory.markerContent;
            // The content argument is replaced by ChannelFactory.markerContent, so the restart
            // lambda captures that default. On the skip path, the value passed in is kept.
            content = composableLambda;
            // Bits for list (14) and markerState (112) pass through unchanged. 384 and 3072 fill
            // the third and fourth groups, so MarkerContent tests neither the lambda nor the null
            // argument.
            MarkerContent(list, markerState, composableLambda, composer, (changed & 112) | ((changed & 14) | 3072) | 384);
        } else {
            composer.skipToGroupEnd();
        }
        TernaryFunction defaultContent = content;
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DefaultContentRestartLambda(list, markerState, defaultContent, flags, 5);
        }
    }

    public static final void MapClickHandlers(MarkerLayerState markerState, Composer composer, int i) {
        composer.startRestartGroup(-895341247);
        int changed = (i & 6) == 0 ? i | (composer.changed(markerState) ? 4 : 2) : i;
        // With one parameter, the body skips only when markerState reads unchanged (2) and bit 0
        // is clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The composer's applier must be a MapApplier, or this cast throws ClassCastException.
            MapApplier mapApplier = (MapApplier) composer.applier;
            boolean changedInstance = composer.changedInstance(mapApplier);
            Object rememberedValue = composer.rememberedValue();
            // The provider is rebuilt only for a new applier instance, and the task below only for
            // a new provider instance.
            if (changedInstance || rememberedValue == RememberMarkers.EMPTY) {
                rememberedValue = new ApplierProvider(mapApplier, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            Provider2 mapProvider = (Provider2) rememberedValue;
            boolean changedInstance2 = composer.changedInstance(mapProvider);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == RememberMarkers.EMPTY) {
                rememberedValue2 = new ClickHandlerTask(mapProvider, null, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeEffects.launchedEffectWithKeys(markerState, mapProvider, (BinaryFunction) rememberedValue2, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original i rather than the computed bits.
            endRestartGroup.block = new ClickHandlersRestartLambda(markerState, i, 0);
        }
    }

    public static final int DEFAULT_FLAGS = 0;
    static {
        ValueSupplier supplier = new ValueSupplier(13);
        new SupplierHolder(supplier);
    }
}
