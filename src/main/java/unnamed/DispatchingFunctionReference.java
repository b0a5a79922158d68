/*
 * Routes one single-argument function call to one of many receiver methods. The constructor fixes
 * kind, and invoke switches on it to cast the receiver and the argument, then forwards to a
 * settings, device-list, connection, registry, error, tracking, pipeline or key-handling method.
 * Most branches only forward and return UnitValue. Kind 1 works through SavedDevicesViewModel's
 * pending table, pendingDevice and scan job. The default branch reads and changes a
 * KeyInputHandler's dead-key, composing and IME state while it turns a key event into committed
 * text or an editing action.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance runs one branch of invoke, chosen by kind, and casts both receiver and the
 * argument to that branch's types. A kind paired with the wrong receiver fails with
 * ClassCastException on the first call.
 */
@SuppressWarnings("all")
public final class DispatchingFunctionReference extends FunctionReferenceBase implements ActionFunction {
    /**
     * Fixed per instance. Values 0 to 18 each pick their own case. Every other value, negative
     * ones included, reaches the key-handling default branch, so a kind of -1 or 40 expects a
     * KeyInputHandler receiver and a KeyInputEvent argument.
     */
    public final int kind;

    /**
     * The last argument becomes kind and is never changed later. The other arguments go to the
     * base class in a different order from the one they arrive in.
     */
    public DispatchingFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        // i3 is kept only here and is not handed to the base class.
        this.kind = i3;
    }

    /**
     * Most branches return UnitValue. Kinds 5 and 6 return whatever the receiver's call returns.
     * Any kind above 18 falls to the key branch, which returns a Boolean.
     */
    @Override
    public final Object invoke(Object obj) {
        // This is the shared return value of every branch that has no result of its own.
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        // Only the default branch changes z. It stays false unless text is committed or an editing
        // action runs and leaves the event taken.
        boolean z = false;
        switch (this.kind) {
            case 0:
                // The cast runs before any check. An argument of the wrong type fails with
                // ClassCastException, while a null passes the cast and is stopped by getClass.
                SettingsAction settingsAction = (SettingsAction) obj;
                // Calling getClass makes a null argument fail here with NullPointerException,
                // before the receiver sees it. The same check recurs in the branches below.
                settingsAction.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                settingsViewModel.onAction(settingsAction);
                return unitValue;
            // Unboxing the argument throws NullPointerException for a null Boolean, before either
            // path runs.
            case 1:
                // True starts a scan. False re-launches pending work, but only while a scan job
                // exists, and then always empties the pending state and stops the scan.
                if (((Boolean) obj).booleanValue()) {
                    SavedDevicesViewModel savedDevicesViewModel = (SavedDevicesViewModel) this.receiver;
                    savedDevicesViewModel.startScan();
                } else {
                    SavedDevicesViewModel savedDevicesViewModel2 = (SavedDevicesViewModel) this.receiver;
                    // The table reference is taken outside the scan-job check because the clear
                    // after that check runs on both paths.
                    DeviceTable map2 = savedDevicesViewModel2.pendingDevices;
                    // The jobs must be launched before the table is cleared below, because this
                    // loop reads the devices out of the table.
                    if (savedDevicesViewModel2.scanJob != null) {
                        // keys and control are parallel arrays. Control word i describes the eight
                        // key slots starting at keys[8 * i], one byte per slot, lowest byte first.
                        Object[] objArr = map2.keys;
                        long[] jArr = map2.control;
                        // Index of the last control group to scan, and the loop runs through it
                        // inclusively. With fewer than two control words this is negative and no
                        // group is read.
                        int length = jArr.length - 2;
                        int i = 0;
                        if (0 <= length) {
                            while (true) {
                                // j2 is a working copy that the slot loop shifts right one byte at
                                // a time, leaving the array untouched. The group test compares
                                // against 0x8080808080808080L written in signed decimal. It
                                // matches only when every byte has its high bit set and its lowest
                                // bit clear. One byte below 128 makes the masked value differ and
                                // sends the group into the slot loop. A byte with both bits set
                                // also sends the group in, but the per-slot test then reads no key
                                // for it.
                                long j2 = jArr[i];
                                // skip control groups of eight slots that hold no occupied entry
                                if ((((~j2) << 7) & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group has 8 slots except the last one. When i equals
                                    // length, ~0 >>> 31 is 1, so the last group gets 8 - 1 = 7.
                                    // For any earlier i, ~(i - length) is non-negative, which
                                    // gives 8 - 0 = 8.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    // Throughout this loop, j2's low byte is the control byte of
                                    // slot i3.
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A control byte below 128 has its high bit clear and
                                        // marks an occupied slot. The key index is the group times
                                        // 8 plus the slot, so group 2, slot 5 reads keys[21].
                                        if ((255 & j2) < 128) {
                                            PendingDevice queuedDevice = (PendingDevice) objArr[(i << 3) + i3];
                                            // Each occupied entry gets its own job with variant 0.
                                            // The device object goes to the job directly, so
                                            // clearing the table afterwards does not take it away
                                            // from the job.
                                            CoroutineUtilsKt.launch$default(savedDevicesViewModel2.getCoroutineScope(), null, null, new PendingDeviceJob(savedDevicesViewModel2, queuedDevice, null, 0), 3);
                                        }
                                        // Shifts the next slot's control byte into the low 8 bits.
                                        j2 >>= 8;
                                    }
                                    // Only the shorter final group ends the loop here. Full groups
                                    // continue to the i == length check.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                // Take a control array of three words. length is 1, so group 0
                                // reads 8 slots and group 1 reads 7, and at most 15 keys are
                                // visited. A final group with no occupied slot skips the slot loop
                                // and stops here.
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // The single pendingDevice is separate from the table, so it gets its own
                        // job with a different variant argument.
                        PendingDevice pendingDevice = savedDevicesViewModel2.pendingDevice;
                        // This is tested apart from the table. With a scan job but no
                        // pendingDevice, only the table entries are relaunched.
                        if (pendingDevice != null) {
                            CoroutineUtilsKt.launch$default(savedDevicesViewModel2.getCoroutineScope(), null, null, new PendingDeviceJob(savedDevicesViewModel2, pendingDevice, null, 1), 3);
                        }
                    }
                    // These three steps run even without a scan job, so a false value always ends
                    // with an empty table, a null pendingDevice and a stopped scan.
                    map2.clear();
                    savedDevicesViewModel2.pendingDevice = null;
                    savedDevicesViewModel2.stopScan();
                }
                return unitValue;
            case 2:
                DeviceListAction deviceListAction = (DeviceListAction) obj;
                deviceListAction.getClass();
                DevicesViewModel devicesViewModel = (DevicesViewModel) this.receiver;
                devicesViewModel.onAction(deviceListAction);
                return unitValue;
            // Kinds 3 and 4 make the identical call, as do kinds 0 and 15. For those pairs, the
            // kind only has to match the receiver type.
            case 3:
                DevicesAction antiTheftAction = (DevicesAction) obj;
                antiTheftAction.getClass();
                AntiTheftViewModel antiTheftViewModel = (AntiTheftViewModel) this.receiver;
                antiTheftViewModel.handleAction(antiTheftAction);
                return unitValue;
            case 4:
                DevicesAction antiTheftAction2 = (DevicesAction) obj;
                antiTheftAction2.getClass();
                AntiTheftViewModel antiTheftViewModel2 = (AntiTheftViewModel) this.receiver;
                antiTheftViewModel2.handleAction(antiTheftAction2);
                return unitValue;
            // There is no getClass check here, so a null request reaches provide unchanged.
            case 5:
                // Unlike most branches, this one returns the controller's result rather than
                // UnitValue.
                return ((AuthDiscoveryController) this.receiver).provide((DiscoveryRequest) obj);
            case 6:
                ConnectionEvent connectionEvent = (ConnectionEvent) obj;
                connectionEvent.getClass();
                // The result of onStart is returned to the caller. The other connection callbacks
                // below return UnitValue.
                return ((ConnectionHandler) this.receiver).onStart(connectionEvent);
            // Kinds 6 to 11 share the same cast and null check and differ only in which
            // ConnectionHandler callback receives the event.
            case 7:
                ConnectionEvent connectionEvent2 = (ConnectionEvent) obj;
                connectionEvent2.getClass();
                ConnectionHandler connectionHandler = (ConnectionHandler) this.receiver;
                connectionHandler.onConnected(connectionEvent2);
                return unitValue;
            case 8:
                ConnectionEvent connectionEvent3 = (ConnectionEvent) obj;
                connectionEvent3.getClass();
                ConnectionHandler connectionHandler2 = (ConnectionHandler) this.receiver;
                connectionHandler2.onDisconnected(connectionEvent3);
                return unitValue;
            case 9:
                ConnectionEvent connectionEvent4 = (ConnectionEvent) obj;
                connectionEvent4.getClass();
                ConnectionHandler connectionHandler3 = (ConnectionHandler) this.receiver;
                connectionHandler3.onRead(connectionEvent4);
                return unitValue;
            case 10:
                ConnectionEvent connectionEvent5 = (ConnectionEvent) obj;
                connectionEvent5.getClass();
                ConnectionHandler connectionHandler4 = (ConnectionHandler) this.receiver;
                connectionHandler4.onWrite(connectionEvent5);
                return unitValue;
            case 11:
                ConnectionEvent connectionEvent6 = (ConnectionEvent) obj;
                connectionEvent6.getClass();
                ConnectionHandler connectionHandler5 = (ConnectionHandler) this.receiver;
                connectionHandler5.onError(connectionEvent6);
                return unitValue;
            case 12:
                ((Set) obj).getClass();
                ReadWriteRegistry readWriteRegistry = (ReadWriteRegistry) this.receiver;
                // The lock is held only while the registry values are flattened. Iteration over
                // the result happens after unlocking. The Set argument is only null-checked, and
                // an empty registry returns UnitValue.
                ReentrantLock reentrantLock = readWriteRegistry.lock;
                // unlock sits in finally, so an exception thrown while flattening still releases
                // the lock.
                reentrantLock.lock();
                Iterable flatten;
                try {
                    flatten = ListUtils.flatten(readWriteRegistry.registry.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator it = flatten.iterator();
                if (it.hasNext()) {
                    ((RegistryEntry) it.next()).getClass();
                    // any registered entry ends in a NullPointerException
                    throw null;
                }
                return unitValue;
            // Unlike its neighbours, this branch runs no getClass check, so a null Throwable is
            // passed straight to handleError.
            case 13:
                ((ErrorHandler) this.receiver).handleError((Throwable) obj);
                return unitValue;
            case 14:
                UiEvent uiEvent = (UiEvent) obj;
                uiEvent.getClass();
                ((LocationHistoryViewModel) this.receiver).onEvent(uiEvent);
                return unitValue;
            case 15:
                SettingsAction settingsAction2 = (SettingsAction) obj;
                settingsAction2.getClass();
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.receiver;
                settingsViewModel2.onAction(settingsAction2);
                return unitValue;
            case 16:
                AlarmEvent alarmEvent = (AlarmEvent) obj;
                alarmEvent.getClass();
                AlarmSyncViewModel alarmSyncViewModel2 = (AlarmSyncViewModel) this.receiver;
                alarmSyncViewModel2.handleEvent(alarmEvent);
                return unitValue;
            // The timestamp field is read first. A null event throws NullPointerException at once,
            // and the receiver is never touched.
            case 17:
                long j18 = ((TimestampEvent) obj).timestamp;
                TrackingViewModel trackingViewModel = (TrackingViewModel) this.receiver;
                // Here getClass null-checks the receiver, not the argument.
                trackingViewModel.getClass();
                // Only the first item that matches IsTracked is used. With no match, no job starts
                // and UnitValue is returned.
                TrackedItem trackedItem = (TrackedItem) CoroutineUtilsKt.firstOrNull(trackingViewModel, IsTracked.INSTANCE);
                if (trackedItem != null) {
                    // The callback is built before the launch and handed to the job together with
                    // the item and the same timestamp, so both see one value.
                    TrackingCallback trackingCallback = new TrackingCallback(trackingViewModel, j18);
                    CoroutineUtilsKt.launch$default(trackingViewModel.getCoroutineScope(), null, null, new UpdateTrackingJob(trackingViewModel, j18, trackedItem, trackingCallback, null), 3);
                }
                return unitValue;
            // The argument is itself an ActionFunction and is forwarded unchanged to the
            // pipeline's listener. No null check runs here.
            case 18:
                ((ActionPipeline) this.receiver).listener.dispatch((ActionFunction) obj);
                return unitValue;
            default:
                // Returns true only when the event was taken: either text was committed while
                // enabled, or an editing action ran and its holder stayed true.
                KeyEvent keyEvent = ((KeyInputEvent) obj).nativeKeyEvent;
                // The event is unwrapped to its Android KeyEvent first. The handler is then read
                // for its composing state and enabled flag. Because enabled is read once here, the
                // whole event is decided by the value seen on entry.
                KeyInputHandler keyInputHandler = (KeyInputHandler) this.receiver;
                ComposingState composingState = keyInputHandler.composing;
                boolean z2 = keyInputHandler.enabled;
                // This stays null for events other than ACTION_DOWN, for control characters and
                // for a dead key that only arms an accent. A null value sends the event on to the
                // shortcut tables.
                CommitText prepareKeyEvent;
                // Only ACTION_DOWN with a printable character commits text. Keys with no character
                // report 0, which isISOControl accepts as a control character, so they go to the
                // shortcut tables instead.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    // deadKeyState outlives this call, so an accent armed by one event is applied
                    // by the next printable key event.
                    DeadKeyState deadKeyState = keyInputHandler.deadKeyState;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // getUnicodeChar flags a combining accent with the top bit. Masking with
                    // 0x7fffffff leaves the accent's own character.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // a dead key only arms the accent for the next key press
                        deadKeyState.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyState.pendingDeadChar;
                        // An armed accent is consumed by the very next printable key, whether or
                        // not the two can combine.
                        if (pendingDeadChar != null) {
                            deadKeyState.pendingDeadChar = null;
                            // getDeadChar returns 0 when the pair has no composed form. In that
                            // case the plain character is committed and the accent is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            codePoint = deadChar != 0 ? deadChar : unicodeChar;
                        } else {
                            // With no armed accent, the character is committed as it is. For
                            // example, 97 commits "a".
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a supplementary code point as a surrogate pair,
                        // so characters above U+FFFF survive.
                        prepareKeyEvent = new CommitText(1, new StringBuilder().appendCodePoint(codePoint).toString());
                    } else {
                        prepareKeyEvent = null;
                    }
                } else {
                    prepareKeyEvent = null;
                }
                // Once text is prepared, the shortcut tables are skipped for this event, even when
                // the handler is disabled and nothing is committed.
                if (prepareKeyEvent != null) {
                    // When disabled, the key is not taken and false is returned, but any dead-key
                    // state change above has already happened.
                    if (z2) {
                        // The commit is sent as a one-element list, and then the composing field
                        // is set to null.
                        keyInputHandler.dispatch(ArrayUtils.listOf(prepareKeyEvent));
                        composingState.composing = null;
                        z = true;
                    }
                } else if (GeoDistance.getActionType(keyEvent) == 2) {
                    // This null-checks editorState. The category used by every table comes from
                    // the key event, not from this state.
                    keyInputHandler.editorState.getClass();
                    int keyCategory = StatusBase.getKeyCategory(keyEvent);
                    int lineNavigation = KeyCategories.lineNavigation;
                    ActionKind actionKind = null;
                    ActionKind actionKind2 = null;
                    // The tables are tried in a fixed order: line navigation, then editing, then
                    // selection, then common. The first non-null match wins. For example, category
                    // 8 with LINE_START is resolved by the selection table, so the identical
                    // common entry is never reached.
                    if (keyCategory == 9) {
                        // Category 9 maps the four arrows to selecting moves. Left and right
                        // select to the line ends, up gives SELECT_HOME and down gives SELECT_END.
                        long longHigh = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                        if (KeyShortcuts.matches(longHigh, KeyShortcuts.LEFT)) {
                            actionKind = ActionKind.SELECT_LINE_LEFT;
                        } else if (KeyShortcuts.matches(longHigh, KeyShortcuts.RIGHT)) {
                            actionKind = ActionKind.SELECT_LINE_RIGHT;
                        } else if (KeyShortcuts.matches(longHigh, KeyShortcuts.UP)) {
                            actionKind = ActionKind.SELECT_HOME;
                        } else if (KeyShortcuts.matches(longHigh, KeyShortcuts.DOWN)) {
                            actionKind = ActionKind.SELECT_END;
                        }
                    } else {
                        if (keyCategory == 1) {
                            // Category 1 gives the unselected counterparts, plus DELETE_LINE_START
                            // as DELETE_FROM_LINE_START, which therefore never reaches the editing
                            // table in this category.
                            long longHigh2 = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                            if (KeyShortcuts.matches(longHigh2, KeyShortcuts.LEFT)) {
                                actionKind = ActionKind.LINE_LEFT;
                            } else if (KeyShortcuts.matches(longHigh2, KeyShortcuts.RIGHT)) {
                                actionKind = ActionKind.LINE_RIGHT;
                            } else if (KeyShortcuts.matches(longHigh2, KeyShortcuts.UP)) {
                                actionKind = ActionKind.HOME;
                            } else if (KeyShortcuts.matches(longHigh2, KeyShortcuts.DOWN)) {
                                actionKind = ActionKind.END;
                            } else if (KeyShortcuts.matches(longHigh2, KeyShortcuts.DELETE_LINE_START)) {
                                actionKind = ActionKind.DELETE_FROM_LINE_START;
                            }
                        }
                    }
                    actionKind2 = actionKind;
                    // The editing table is consulted only when line navigation found nothing.
                    if (actionKind2 == null) {
                        int editing = KeyCategories.editing;
                        int editCategory = StatusBase.getKeyCategory(keyEvent);
                        long editKey = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                        // For DELETE_LINE_START, categories 0, 8 and 12 give DELETE_PREV_CHAR, and
                        // 2 and 10 give DELETE_PREV_WORD. Any other category leaves null for the
                        // later tables. Category 0 is settled here, so the common table's
                        // identical entry for it is never used.
                        if (KeyShortcuts.matches(editKey, KeyShortcuts.DELETE_LINE_START)) {
                            if (editCategory == 0 || editCategory == 8) {
                                actionKind2 = ActionKind.DELETE_PREV_CHAR;
                            } else {
                                int charDeletion = KeyCategories.charDeletion;
                                if (editCategory == 12) {
                                    actionKind2 = ActionKind.DELETE_PREV_CHAR;
                                } else if (editCategory == 2 || editCategory == 10) {
                                    actionKind2 = ActionKind.DELETE_PREV_WORD;
                                }
                            }
                        } else if ((KeyShortcuts.matches(editKey, KeyShortcuts.ENTER) || KeyShortcuts.matches(editKey, KeyShortcuts.ENTER_ALT))
                                && (editCategory == 0 || editCategory == 8 || editCategory == 2 || editCategory == 10)) {
                            // Enter and its alternate give NEW_LINE only in categories 0, 2, 8 and
                            // 10. In category 0 this also shadows the common table's NEW_LINE
                            // entry.
                            actionKind2 = ActionKind.NEW_LINE;
                        }
                        // The selection table is consulted only when neither earlier table
                        // matched.
                        if (actionKind2 == null) {
                            ActionKind actionKind3 = null;
                            int selectionCategory = StatusBase.getKeyCategory(keyEvent);
                            // Category 10 selects by word and by paragraph, and either the main or
                            // the _ALT shortcut is accepted for each direction.
                            if (selectionCategory == 10) {
                                long longHigh3 = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                                if (KeyShortcuts.matches(longHigh3, KeyShortcuts.LEFT) || KeyShortcuts.matches(longHigh3, KeyShortcuts.LEFT_ALT)) {
                                    actionKind3 = ActionKind.SELECT_LEFT_WORD;
                                } else if (KeyShortcuts.matches(longHigh3, KeyShortcuts.RIGHT) || KeyShortcuts.matches(longHigh3, KeyShortcuts.RIGHT_ALT)) {
                                    actionKind3 = ActionKind.SELECT_RIGHT_WORD;
                                } else if (KeyShortcuts.matches(longHigh3, KeyShortcuts.UP) || KeyShortcuts.matches(longHigh3, KeyShortcuts.UP_ALT)) {
                                    actionKind3 = ActionKind.SELECT_PREV_PARAGRAPH;
                                } else if (KeyShortcuts.matches(longHigh3, KeyShortcuts.DOWN) || KeyShortcuts.matches(longHigh3, KeyShortcuts.DOWN_ALT)) {
                                    actionKind3 = ActionKind.SELECT_NEXT_PARAGRAPH;
                                }
                            } else if (selectionCategory == 2) {
                                // Category 2 moves by word and by paragraph without selecting. In
                                // this category BACKSPACE gives DELETE_PREV_CHAR, DELETE gives
                                // DELETE_NEXT_WORD, and ESCAPE gives DESELECT.
                                long longHigh4 = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                                if (KeyShortcuts.matches(longHigh4, KeyShortcuts.LEFT) || KeyShortcuts.matches(longHigh4, KeyShortcuts.LEFT_ALT)) {
                                    actionKind3 = ActionKind.LEFT_WORD;
                                } else if (KeyShortcuts.matches(longHigh4, KeyShortcuts.RIGHT) || KeyShortcuts.matches(longHigh4, KeyShortcuts.RIGHT_ALT)) {
                                    actionKind3 = ActionKind.RIGHT_WORD;
                                } else if (KeyShortcuts.matches(longHigh4, KeyShortcuts.UP) || KeyShortcuts.matches(longHigh4, KeyShortcuts.UP_ALT)) {
                                    actionKind3 = ActionKind.PREV_PARAGRAPH;
                                } else if (KeyShortcuts.matches(longHigh4, KeyShortcuts.DOWN) || KeyShortcuts.matches(longHigh4, KeyShortcuts.DOWN_ALT)) {
                                    actionKind3 = ActionKind.NEXT_PARAGRAPH;
                                } else if (KeyShortcuts.matches(longHigh4, KeyShortcuts.BACKSPACE)) {
                                    actionKind3 = ActionKind.DELETE_PREV_CHAR;
                                } else if (KeyShortcuts.matches(longHigh4, KeyShortcuts.DELETE)) {
                                    actionKind3 = ActionKind.DELETE_NEXT_WORD;
                                } else if (KeyShortcuts.matches(longHigh4, KeyShortcuts.ESCAPE)) {
                                    actionKind3 = ActionKind.DESELECT;
                                }
                            } else if (selectionCategory == 8) {
                                long longHigh5 = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                                if (KeyShortcuts.matches(longHigh5, KeyShortcuts.LINE_START) || KeyShortcuts.matches(longHigh5, KeyShortcuts.LINE_START_ALT)) {
                                    actionKind3 = ActionKind.SELECT_LINE_START;
                                } else if (KeyShortcuts.matches(longHigh5, KeyShortcuts.LINE_END) || KeyShortcuts.matches(longHigh5, KeyShortcuts.LINE_END_ALT)) {
                                    actionKind3 = ActionKind.SELECT_LINE_END;
                                }
                            } else if (selectionCategory == 1) {
                                // Category 1 reaches this table only when its line table found
                                // nothing, so here DELETE gives DELETE_TO_LINE_END.
                                if (KeyShortcuts.matches(KeyShortcuts.toLongHigh(keyEvent.getKeyCode()), KeyShortcuts.DELETE)) {
                                    actionKind3 = ActionKind.DELETE_TO_LINE_END;
                                }
                            }
                            actionKind2 = actionKind3;
                            // The common table is the last fallback. If it also finds nothing, no
                            // action runs and false is returned.
                            if (actionKind2 == null) {
                                Object fallback = KeyMapping.DEFAULT.fallback;
                                int commonCategory = StatusBase.getKeyCategory(keyEvent);
                                ActionKind actionKind4 = null;
                                // In category 10, only UNDO matches here, and it yields REDO. Any
                                // other category 10 key not matched in an earlier table gets no
                                // action.
                                if (commonCategory == 10) {
                                    if (KeyShortcuts.matches(KeyShortcuts.toLongHigh(keyEvent.getKeyCode()), KeyShortcuts.UNDO)) {
                                        actionKind4 = ActionKind.REDO;
                                    }
                                } else if (commonCategory == 2) {
                                    long longHigh6 = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                                    // In category 2, COPY and both INSERT shortcuts give COPY,
                                    // while REDO and UNDO map to themselves. The arrows in this
                                    // category were already taken by the selection table.
                                    if (KeyShortcuts.matches(longHigh6, KeyShortcuts.COPY) || KeyShortcuts.matches(longHigh6, KeyShortcuts.INSERT) || KeyShortcuts.matches(longHigh6, KeyShortcuts.INSERT_ALT)) {
                                        actionKind4 = ActionKind.COPY;
                                    } else if (KeyShortcuts.matches(longHigh6, KeyShortcuts.PASTE)) {
                                        actionKind4 = ActionKind.PASTE;
                                    } else if (KeyShortcuts.matches(longHigh6, KeyShortcuts.CUT)) {
                                        actionKind4 = ActionKind.CUT;
                                    } else if (KeyShortcuts.matches(longHigh6, KeyShortcuts.SELECT_ALL)) {
                                        actionKind4 = ActionKind.SELECT_ALL;
                                    } else if (KeyShortcuts.matches(longHigh6, KeyShortcuts.REDO)) {
                                        actionKind4 = ActionKind.REDO;
                                    } else if (KeyShortcuts.matches(longHigh6, KeyShortcuts.UNDO)) {
                                        actionKind4 = ActionKind.UNDO;
                                    }
                                } else if (commonCategory == 8) {
                                    // Category 8 covers character, line and page selection. INSERT
                                    // here gives PASTE, whereas in category 2 it gives COPY. The
                                    // LINE_END entry repeats the selection table's, so it is never
                                    // reached either.
                                    long longHigh7 = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                                    if (KeyShortcuts.matches(longHigh7, KeyShortcuts.LEFT) || KeyShortcuts.matches(longHigh7, KeyShortcuts.LEFT_ALT)) {
                                        actionKind4 = ActionKind.SELECT_LEFT_CHAR;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.RIGHT) || KeyShortcuts.matches(longHigh7, KeyShortcuts.RIGHT_ALT)) {
                                        actionKind4 = ActionKind.SELECT_RIGHT_CHAR;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.UP) || KeyShortcuts.matches(longHigh7, KeyShortcuts.UP_ALT)) {
                                        actionKind4 = ActionKind.SELECT_UP;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.DOWN) || KeyShortcuts.matches(longHigh7, KeyShortcuts.DOWN_ALT)) {
                                        actionKind4 = ActionKind.SELECT_DOWN;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.PAGE_UP) || KeyShortcuts.matches(longHigh7, KeyShortcuts.PAGE_UP_ALT)) {
                                        actionKind4 = ActionKind.SELECT_PAGE_UP;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.PAGE_DOWN) || KeyShortcuts.matches(longHigh7, KeyShortcuts.PAGE_DOWN_ALT)) {
                                        actionKind4 = ActionKind.SELECT_PAGE_DOWN;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.LINE_START) || KeyShortcuts.matches(longHigh7, KeyShortcuts.LINE_START_ALT)) {
                                        actionKind4 = ActionKind.SELECT_LINE_START;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.LINE_END) || KeyShortcuts.matches(longHigh7, KeyShortcuts.LINE_END_ALT)) {
                                        actionKind4 = ActionKind.SELECT_LINE_END;
                                    } else if (KeyShortcuts.matches(longHigh7, KeyShortcuts.INSERT) || KeyShortcuts.matches(longHigh7, KeyShortcuts.INSERT_ALT)) {
                                        actionKind4 = ActionKind.PASTE;
                                    }
                                } else if (commonCategory == 0) {
                                    // Category 0 holds the unmodified keys. DELETE removes the
                                    // next character, and PASTE_ALT3, CUT_ALT and COPY_ALT3 give
                                    // the clipboard actions. Any category outside 0, 2, 8 and 10
                                    // leaves actionKind4 null.
                                    long longHigh8 = KeyShortcuts.toLongHigh(keyEvent.getKeyCode());
                                    if (KeyShortcuts.matches(longHigh8, KeyShortcuts.LEFT) || KeyShortcuts.matches(longHigh8, KeyShortcuts.LEFT_ALT)) {
                                        actionKind4 = ActionKind.LEFT_CHAR;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.RIGHT) || KeyShortcuts.matches(longHigh8, KeyShortcuts.RIGHT_ALT)) {
                                        actionKind4 = ActionKind.RIGHT_CHAR;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.UP) || KeyShortcuts.matches(longHigh8, KeyShortcuts.UP_ALT)) {
                                        actionKind4 = ActionKind.UP;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.DOWN) || KeyShortcuts.matches(longHigh8, KeyShortcuts.DOWN_ALT)) {
                                        actionKind4 = ActionKind.DOWN;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.CENTER)) {
                                        actionKind4 = ActionKind.CENTER;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.PAGE_UP) || KeyShortcuts.matches(longHigh8, KeyShortcuts.PAGE_UP_ALT)) {
                                        actionKind4 = ActionKind.PAGE_UP;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.PAGE_DOWN) || KeyShortcuts.matches(longHigh8, KeyShortcuts.PAGE_DOWN_ALT)) {
                                        actionKind4 = ActionKind.PAGE_DOWN;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.LINE_START) || KeyShortcuts.matches(longHigh8, KeyShortcuts.LINE_START_ALT)) {
                                        actionKind4 = ActionKind.LINE_START;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.LINE_END) || KeyShortcuts.matches(longHigh8, KeyShortcuts.LINE_END_ALT)) {
                                        actionKind4 = ActionKind.LINE_END;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.ENTER) || KeyShortcuts.matches(longHigh8, KeyShortcuts.ENTER_ALT)) {
                                        actionKind4 = ActionKind.NEW_LINE;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.DELETE_LINE_START)) {
                                        actionKind4 = ActionKind.DELETE_PREV_CHAR;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.DELETE)) {
                                        actionKind4 = ActionKind.DELETE_NEXT_CHAR;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.PASTE_ALT3)) {
                                        actionKind4 = ActionKind.PASTE;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.CUT_ALT)) {
                                        actionKind4 = ActionKind.CUT;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.COPY_ALT3)) {
                                        actionKind4 = ActionKind.COPY;
                                    } else if (KeyShortcuts.matches(longHigh8, KeyShortcuts.TAB)) {
                                        actionKind4 = ActionKind.TAB;
                                    }
                                }
                                actionKind2 = actionKind4;
                            }
                        }
                    }
                    // Actions with consumesEvent set run only while enabled. All other actions
                    // also run while disabled.
                    if (actionKind2 != null && (!actionKind2.consumesEvent || z2)) {
                        // The holder starts true, and the runner may clear it. Its final value
                        // becomes the return value.
                        Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
                        booleanHolder.element = true;
                        // The runner receives the chosen action, the handler and the holder, and
                        // it is run once against the context built next.
                        KeyActionRunner keyActionRunner = new KeyActionRunner(actionKind2, keyInputHandler, booleanHolder, 1);
                        EditorValue editorValue = keyInputHandler.textState;
                        // The context starts from the current text value, the selection, the
                        // layout input and the same composingState object. The runner's outcome is
                        // read back from resultText and resultSelection.
                        EditingContext editingContext = new EditingContext(editorValue, keyInputHandler.selection, keyInputHandler.textLayout.toLayoutInput(), composingState);
                        keyActionRunner.invoke(editingContext);
                        // onChange fires only when the selection or the text actually differ, so
                        // no-op actions emit nothing.
                        if (!TextRangeUtils.isSameRange(editingContext.resultSelection, editorValue.selection) || !ObjectsUtils.equalsSafe(editingContext.resultText, editorValue.text)) {
                            // The new value copies editorValue with the result text and selection
                            // in place of the old ones.
                            keyInputHandler.onChange.invoke(EditorValue.copy$default(editorValue, editingContext.resultText, editingContext.resultSelection, 4));
                        }
                        // The IME state is marked dirty after every action run, even when onChange
                        // did not fire.
                        ImeState imeState = keyInputHandler.imeState;
                        if (imeState != null) {
                            imeState.dirty = true;
                        }
                        z = booleanHolder.element;
                    }
                }
                // z is autoboxed to a Boolean. It also stays false when no table matched, or when
                // the action has consumesEvent set and the handler is disabled.
                return z;
        }
    }
}
