/*
 * Packs many small deferred actions into one Provider2, whose invoke() picks the behaviour from
 * kind and casts target and argument to the types that branch expects. Kinds 0 to 28 each have
 * their own case, and any other value runs the default bottom-sheet branch. The branches
 * unregister accessibility listeners, store provider or flow results into refs, tear down
 * Bluetooth GATT connections, run WorkManager changes in a database transaction and then schedule,
 * search the composition slot table, build serialization descriptors and name maps, and launch
 * coroutines. Most branches return Unit. Cases 8, 9, 16, 17, 22, 25, 26, 27 and the default return
 * a computed value or TRUE.
 */
package unnamed;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.Flow;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.maps.model.LatLng;
import com.ua.selvirex.antitheft.screens.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlin.collections.EmptyList;

public final class DispatchingThunk implements Provider2 {
    /**
     * Selects the branch in invoke(); the constructor does not check it, so any int is accepted
     * and unknown values reach the default case.
     */
    public final int kind;
    /**
     * The meaning of target and argument depends entirely on kind, and no branch checks their
     * types, so a mismatched pair fails with ClassCastException when invoked.
     */
    public final Object target;
    public final Object argument;

    public DispatchingThunk(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AccessibilityListener listener = (AccessibilityListener) target;
                AccessibilityManager manager = (AccessibilityManager) argument;
                // Case 0 always removes the main state listener. The touch-exploration and
                // services listeners are nullable fields and are removed only when set.
                manager.removeAccessibilityStateChangeListener(listener);
                TouchExplorationListener touchListener = listener.touchExplorationListener;
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener);
                }
                // The services-state listener is only registered on API 33 and above.
                if (Build.VERSION.SDK_INT >= 33) {
                    ServicesStateListener servicesListener = listener.servicesStateListener;
                    if (servicesListener != null) {
                        AccessibilityApi33.removeServicesStateListener(manager, AccessibilityCasts.toServicesStateListener(servicesListener));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1:
                ((Ref.ObjectRef) target).element = ((Provider2) argument).invoke();
                return UnitValue.INSTANCE;
            case 2:
                ((EventEmitter) target).emit(argument);
                return UnitValue.INSTANCE;
            case 3: {
                Activity activity = (Activity) target;
                ActionFunction callback = (ActionFunction) argument;
                // Case 3 skips the callback entirely when no activity is present.
                if (activity != null) {
                    callback.invoke(new ActivityHandle(activity));
                }
                return UnitValue.INSTANCE;
            }
            case 4:
                ((ProviderHolder) target).provider = (Provider2) argument;
                return UnitValue.INSTANCE;
            case 5: {
                LayoutHolder holder = (LayoutHolder) target;
                LayoutDrawScope scope = (LayoutDrawScope) argument;
                // Case 5 recomputes the outline from the current canvas size and layout direction,
                // and passes the draw scope itself as the third argument.
                holder.outline = holder.shape.createOutline(scope.canvasScope.getSize(), scope.getLayoutDirection(), scope);
                return UnitValue.INSTANCE;
            }
            case 6: {
                Registration registration = (Registration) target;
                Listener listener = (Listener) argument;
                Registry registry = registration.registry;
                // The registry lock makes the removal and the emptiness check one step. release()
                // runs only when this call actually removed the listener and left the set empty,
                // so removing an unknown listener never triggers a release.
                synchronized (registry.lock) {
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.release();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                TextValue state = (TextValue) target;
                MutableStateHolder holder = (MutableStateHolder) argument;
                // Case 7 writes the holder only when text or selection differs from its current
                // value, which avoids a state write when both already match.
                if (!ObjectsUtils.equals(state.text, ((TextValue) holder.getValue()).text) || !ObjectsUtils.equals(state.selection, ((TextValue) holder.getValue()).selection)) {
                    holder.setValue(state);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                Chain chain = (Chain) target;
                Value fallback = (Value) argument;
                Value resolved;
                // Case 8 returns fallback when chain is null, or when the resolved value is null.
                // For example, a chain with no handlers and a null value returns fallback and
                // leaves chain.value null.
                if (chain != null) {
                    Handlers handlers = chain.handlers;
                    if (handlers.isEmpty()) {
                        resolved = chain.value;
                    } else {
                        // Handlers run in list order on one Accumulator seeded with chain.value,
                        // and whatever they leave in ctx.value becomes the chain's new value.
                        Accumulator ctx = new Accumulator(chain.value);
                        int index = 0;
                        // The size is read once, so handlers appended while the loop runs are not
                        // invoked in this pass.
                        int count = handlers.size();
                        while (index < count) {
                            ActionFunction action = (ActionFunction) handlers.get(index);
                            index++;
                            action.invoke(ctx);
                        }
                        resolved = ctx.value;
                    }
                    chain.value = resolved;
                } else {
                    resolved = null;
                }
                return resolved != null ? resolved : fallback;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) target;
                Effect effect = (Effect) argument;
                // Case 9 launches the effect without waiting for it and reports TRUE at once.
                CoroutineUtils.launch(scope, null, null, new LaunchedBlock(effect, null, 0), 3);
                return Boolean.TRUE;
            }
            case 10: {
                PurchaseManager manager = (PurchaseManager) target;
                PurchaseRecord purchases = (PurchaseRecord) argument;
                // Case 10 gives every registered listener an acknowledgement result built from the
                // purchases, and only then hands the purchases to handlePurchase.
                Iterator iterator = manager.getListeners().iterator();
                while (iterator.hasNext()) {
                    Object listener = iterator.next();
                    ((PurchaseListener) listener).onPurchase(PurchaseManager.buildAcknowledgeResult(purchases));
                }
                manager.handlePurchase(purchases);
                return UnitValue.INSTANCE;
            }
            case 11: {
                Ref.BooleanRef closed = (Ref.BooleanRef) target;
                BluetoothGatt gatt = (BluetoothGatt) argument;
                // The flag is set before close(), so it reads true even if closing throws.
                closed.element = true;
                Logging.tree.debug("getFirstRssiAndClose awaitClose");
                gatt.close();
                return UnitValue.INSTANCE;
            }
            case 12: {
                Ref.BooleanRef closed = (Ref.BooleanRef) target;
                DeviceClassifier device = (DeviceClassifier) argument;
                closed.element = true;
                LogTree log = Logging.tree;
                log.debug("startSearchOfConnectedDevices awaitClose");
                log.debug("disconnect device");
                // A disconnect failure is logged rather than thrown, so close() below still runs.
                // The gatt field is read again and then nulled, so a later run of this case does
                // nothing to it.
                try {
                    BluetoothGatt gatt = device.gatt;
                    if (gatt != null) {
                        gatt.disconnect();
                    }
                } catch (Exception e) {
                    Logging.tree.error(e, "BluetoothGatt disconnect failed");
                }
                BluetoothGatt gatt = device.gatt;
                if (gatt != null) {
                    gatt.close();
                }
                device.gatt = null;
                return UnitValue.INSTANCE;
            }
            case 13: {
                Provider2 outer = (Provider2) target;
                ActionFunction inner = (ActionFunction) argument;
                // Case 13 runs outer first and inner second, passing NoOp.INSTANCE to inner.
                outer.invoke();
                inner.invoke(NoOp.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 14: {
                WorkManagerHandle workManager = (WorkManagerHandle) target;
                UUID id = (UUID) argument;
                // Case 14 runs the WorkAction for this id inside one database transaction, then
                // asks the configured schedulers to schedule work from the database. Case 15 does
                // the same for a named WorkTask.
                WorkDatabase database = workManager.getWorkDatabase();
                WorkAction action = new WorkAction(10, workManager, id);
                database.runInTransaction(new RunnableAdapter(action, 11));
                Schedulers.schedule(workManager.getConfiguration(), workManager.getWorkDatabase(), workManager.getSchedulers());
                return UnitValue.INSTANCE;
            }
            case 15: {
                String name = (String) target;
                WorkManagerHandle workManager = (WorkManagerHandle) argument;
                WorkDatabase database = workManager.getWorkDatabase();
                WorkTask task = new WorkTask(database, name, workManager, 2);
                database.runInTransaction(new RunnableAdapter(task, 11));
                Schedulers.schedule(workManager.getConfiguration(), database, workManager.getSchedulers());
                return UnitValue.INSTANCE;
            }
            case 16: {
                ScopeHolder holder = (ScopeHolder) target;
                // Case 16 scans groups in index order and compares by identity, either directly or
                // through a WrappedValue's value. A matching node gives Pair(group, null).
                // Otherwise the group's own slots are checked, and the first match gives
                // Pair(group, slot).
                Object key = argument;
                SlotComposer composer = holder.composer;
                SlotTableData table = composer.slotTable;
                SlotReader reader = table.openReader();
                Pair location = null;
                // Find the first group node or slot that holds the key, directly or wrapped.
                try {
                    int nextGroup;
                    search:
                    for (int group = 0; group < table.groupsSize; group = nextGroup) {
                        checkNode: {
                            if (reader.isNode(group)) {
                                Object node = reader.node(group);
                                if (node != key) {
                                    WrappedValue wrapped;
                                    if (node instanceof WrappedValue) {
                                        wrapped = (WrappedValue) node;
                                    } else {
                                        wrapped = null;
                                    }
                                    if ((wrapped != null ? wrapped.value : null) != key) {
                                        break checkNode;
                                    }
                                }
                                location = new Pair(group, null);
                                // This unlabeled break leaves the group loop, so a node match
                                // stops the whole search.
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int slotStart = SlotTableUtils.slotAnchor(group, groups);
                        nextGroup = group + 1;
                        // The group's slots end where the next group's slots begin.
                        int slotCount = (nextGroup < reader.groupsSize ? groups[nextGroup * 5 + 4] : reader.slotsSize) - slotStart;
                        int slot = 0;
                        while (slot < slotCount) {
                            Object value = reader.groupSlot(group, slot);
                            if (value != key) {
                                WrappedValue wrapped;
                                if (value instanceof WrappedValue) {
                                    wrapped = (WrappedValue) value;
                                } else {
                                    wrapped = null;
                                }
                                if ((wrapped != null ? wrapped.value : null) != key) {
                                    slot++;
                                    continue;
                                }
                            }
                            location = new Pair(group, slot);
                            break search;
                        }
                    }
                } finally {
                    // The reader is closed in finally, so it is released whether the search finds
                    // a match, finds none or throws.
                    reader.close();
                }
                List list;
                if (location != null) {
                    int groupIndex = (Integer) location.getFirst();
                    Integer slotIndex = (Integer) location.getSecond();
                    SlotReader pathReader = table.openReader();
                    ArrayList path;
                    try {
                        path = SlotReaderUtils.extractPath(pathReader, groupIndex, slotIndex);
                    } finally {
                        pathReader.close();
                    }
                    // The path found within this table is put before the composer's parent path.
                    // With no match the result holds an empty list, and recordedData is returned
                    // in both cases.
                    list = ListUtils.concat(path, composer.parentPath());
                } else {
                    list = EmptyList.INSTANCE;
                }
                return new CompositionResult(list, composer.recordedData);
            }
            case 17: {
                // Case 17 measures the provider's current input, packs the size into a long and
                // wraps it.
                long packed = GeometryUtils.pack(((Measurer) target).measure((LayoutInput) ((Provider2) argument).invoke()));
                return new PackedValue(packed);
            }
            case 18: {
                EventSubscription event = (EventSubscription) target;
                Event domain = (Event) argument;
                event.callback.invoke(domain);
                return UnitValue.INSTANCE;
            }
            case 19: {
                DialogState dialog = (DialogState) target;
                MutableStateHolder shown = (MutableStateHolder) argument;
                // Case 19 marks the dialog dismissed before setting the shown state to TRUE.
                DialogState.markDismissed(dialog);
                shown.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            case 20:
                ((MessageDispatcher) target).handle((DispatchMessage) argument, false);
                return UnitValue.INSTANCE;
            case 21: {
                MarkerData data = (MarkerData) target;
                BinaryFunction listener = (BinaryFunction) argument;
                // Case 21 builds a LatLng from the marker's coordinates and passes it to the
                // listener along with the marker id.
                LatLng latLng = new LatLng(data.latitude, data.longitude);
                listener.invoke(data.id, latLng);
                return UnitValue.INSTANCE;
            }
            case 22: {
                EnumTypeSerializer serializer = (EnumTypeSerializer) target;
                String serialName = (String) argument;
                Enum[] values = serializer.values;
                // Case 22 builds a descriptor with one element per enum constant, in array order
                // and named by Enum.name(), each added with the flag false.
                PluginGeneratedDescriptor descriptor = new EnumTypeDescriptor(values.length, serialName);
                for (Enum value : values) {
                    descriptor.addElement(value.name(), false);
                }
                return descriptor;
            }
            case 23:
                ((Ref.ObjectRef) target).element = CoroutineUtils.collectValue((Flow) argument, EmptyContext.INSTANCE);
                return UnitValue.INSTANCE;
            case 24: {
                SlotComposer composer = (SlotComposer) target;
                Recomposition reference = (Recomposition) argument;
                composer.invokeMovableContent(reference.content, reference.locals, reference.parameter, true);
                return UnitValue.INSTANCE;
            }
            case 25: {
                SerialDescriptor descriptor = (SerialDescriptor) target;
                Json format = (Json) argument;
                // Case 25 maps every alternative JSON name to its element index, and the
                // LinkedHashMap keeps insertion order.
                Map map = new LinkedHashMap<>();
                JsonConfiguration config = format.getConfiguration();
                NamingChecks.check(format, descriptor);
                int count = descriptor.getElementsCount();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = descriptor.getElementAnnotations(index);
                    ArrayList list = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            list.add(annotation);
                        }
                    }
                    // An element is used only when exactly one JsonNames annotation is found; with
                    // none or several it is skipped.
                    JsonNames jsonNames = (JsonNames) (list.size() == 1 ? list.get(0) : null);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String elementType;
                                if (ObjectsUtils.equals(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                                    elementType = "enum value";
                                } else {
                                    elementType = "property";
                                }
                                // A name already in the map throws, including a name repeated
                                // within the same element. For example, "a" on element 0 and again
                                // on element 2 fails at element 2, and the message cites element
                                // 0.
                                if (map.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + elementType + " " + descriptor.getElementName(index)
                                            + " is already one of the names for " + elementType + " "
                                            + descriptor.getElementName(((Number) MapUtils.getValue(name, map)).intValue()) + " in " + descriptor;
                                    throw new JsonDecodingException(ErrorMessages.format(-1, message, null, null, null));
                                }
                                map.put(name, index);
                            }
                        }
                    }
                }
                // When no names were collected, the shared EmptyMap is returned instead of the
                // empty LinkedHashMap.
                return map.isEmpty() ? EmptyMap.INSTANCE : map;
            }
            case 26: {
                ValueHolder holder = (ValueHolder) target;
                StateOwner owner = (StateOwner) argument;
                SerializableRef current = (SerializableRef) holder.getValue();
                // Case 26 pairs the holder's current value with the owner's current upstream flow
                // value, and returns both in a new result with a combiner over them.
                Upstream upstream = (Upstream) ((ValueFlow) owner.stateHolder.flow).getValue();
                return new StateRecordResult(owner, current, new ValueCombiner(upstream, current));
            }
            case 27: {
                FlowLauncher launcher = (FlowLauncher) target;
                FlowCallback callback = (FlowCallback) argument;
                // Case 27 always builds the collector with an empty parameter map.
                Map parameters = EmptyMap.INSTANCE;
                return new FlowCollectorImpl(launcher, parameters, callback);
            }
            case 28: {
                Presenter presenter = (Presenter) target;
                Bridge bridge = (Bridge) argument;
                int flags = MainActivity.DEFAULT_FLAGS;
                CoroutineScope scope = ViewModelScopes.scopeOf(presenter);
                CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                // Case 28 launches the presenter task on IoScheduler within the presenter's scope,
                // then registers callback 20 with the bridge using the default options.
                CoroutineUtils.launch(scope, IoScheduler.instance, null, new PresenterTask(presenter, null, 2), 2);
                DefaultOptions options = DefaultOptions.INSTANCE;
                bridge.register(new IndexedCallback(20), options);
                return UnitValue.INSTANCE;
            }
            default: {
                SheetHolder sheet = (SheetHolder) target;
                CoroutineScope scope = (CoroutineScope) argument;
                // The default case launches the sheet block only if confirmValueChange allows
                // moving to PartiallyExpanded, yet it returns TRUE either way.
                if ((Boolean) sheet.state.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)) {
                    CoroutineUtils.launch(scope, null, null, new SuspendBlock(sheet, null, 9), 3);
                }
                return Boolean.TRUE;
            }
        }
    }
}
