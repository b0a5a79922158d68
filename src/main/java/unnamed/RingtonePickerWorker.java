/*
 * Runs one of many short coroutine bodies, each picked by stateIndex, on behalf of the ringtone
 * picker, settings store, lifecycle and connection screens. A caller builds a worker, and invoke
 * then calls create to get a fresh copy bound to the receiver and continuation, and runs that
 * copy's invokeSuspend with Unit. The two constructor forms decide where the owner comes from:
 * two-value bodies copy it from the template, while single-input bodies take the invoke receiver
 * as owner. No body suspends, so each call runs straight to a value or a throw, and the
 * thread-blocking bodies 7 and 15 stay on the calling thread. Any throwable from a body leaves
 * unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.screens.ringtonepicker.models.RingtonePickerException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.ua.selvirex.antitheft.AddressUtils;

/**
 * Holds separate coroutine bodies in one class. stateIndex picks the body in create,
 * invoke and invokeSuspend, so all three switches must stay in step (the Bluetooth search's
 * bodies 3 and 4 are in DeviceListParts.kt: ActionTask kind 6 and searchSound).
 */
public final class RingtonePickerWorker extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Fixed at construction and read by all three switches; create, invoke and invokeSuspend must
     * map each value to the same body and the same owner and input types.
     */
    public final int stateIndex;
    /**
     * Not final because create assigns the invoke receiver here after building single-input
     * bodies; for those bodies it stays null until then.
     */
    public Object owner;
    /**
     * The value captured for the body, cast per stateIndex: an event handler, a mutable flag, a
     * URI, a resolver, a settings item, a required-key set and so on.
     */
    public final Object input;

    /**
     * Used for bodies 0, 1, 2, 13 and 14, which carry both owner and input from the template; the
     * base receives 2 and the completion.
     */
    public RingtonePickerWorker(Object owner, Object input, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.owner = owner;
        this.input = input;
    }

    /**
     * Every start gets a new worker so that owner, which create may overwrite, is never shared
     * between runs. For two-value bodies the passed value is ignored; for single-input bodies it
     * becomes the owner.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int stateIndex = this.stateIndex;
        Object input = this.input;
        switch (stateIndex) {
            case 0:
                return new RingtonePickerWorker((Activity) this.owner, (ActivityEventHandler) input, completion, 0);
            case 1:
                return new RingtonePickerWorker((ReadableValue) this.owner, (MutableValue) input, completion, 1);
            case 2:
                return new RingtonePickerWorker((ConnectedState) this.owner, (MutableValue) input, completion, 2);
            case 5:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((ReferenceState) input, completion, 5);
                    // invokeSuspend casts this to CoroutineScope for bodies 5, 7, 8, 10 and 15, to
                    // SettingsStore for 11, 12 and 16, and to ValueHolder for 6, so the cast in
                    // invoke must match.
                    worker.owner = value;
                    return worker;
                }
            case 6:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((ValueHolder) input, completion, 6);
                    worker.owner = value;
                    return worker;
                }
            case 7:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((Function0) input, completion, 7);
                    worker.owner = value;
                    return worker;
                }
            case 8:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((LifecycleObserverWrapper) input, completion, 8);
                    worker.owner = value;
                    return worker;
                }
            case 10:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((ThrowingTarget) input, completion, 10);
                    worker.owner = value;
                    return worker;
                }
            case 11:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((SettingItem) input, completion, 11);
                    worker.owner = value;
                    return worker;
                }
            case 12:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((ReviewSignal) input, completion, 12);
                    worker.owner = value;
                    return worker;
                }
            case 13:
                return new RingtonePickerWorker((UriResolver) this.owner, (Uri) input, completion, 13);
            case 14:
                return new RingtonePickerWorker((RingtoneSelection) this.owner, (UriResolver) input, completion, 14);
            case 15:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((BinaryFunction) input, completion, 15);
                    worker.owner = value;
                    return worker;
                }
            // Any stateIndex not listed, such as 3, 4 or 9, is rebuilt as body 16, so an
            // unexpected index runs the required-keys check.
            default:
                {
                    RingtonePickerWorker worker = new RingtonePickerWorker((Set) input, completion, 16);
                    worker.owner = value;
                    return worker;
                }
        }
    }

    /**
     * Bodies 0, 1, 2, 7, 8, 11 and 12 drop the body's value and return Unit; 5, 6, 13, 14, 15 and
     * the default return it, for example the stored flag of body 5 or the section list of 14.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int stateIndex = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        switch (stateIndex) {
            case 0:
                {
                    ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                return ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 6:
                return ((RingtonePickerWorker) create((ValueHolder) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 7:
                {
                    ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    throw null;
                }
            case 11:
                {
                    ((RingtonePickerWorker) create((SettingsStore) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ((RingtonePickerWorker) create((SettingsStore) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                return ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 14:
                return ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 15:
                return ((RingtonePickerWorker) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            default:
                return ((RingtonePickerWorker) create((SettingsStore) receiver, (Continuation) completion)).invokeSuspend(unit);
        }
    }

    /**
     * No body contains a suspension point, so result is only the initial resume value, and each
     * case returns or throws in a single call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int stateIndex = this.stateIndex;
            Unit unit = Unit.INSTANCE;
            Object input = this.input;
            switch (stateIndex) {
                case 0:
                    {
                        // Each body first passes the resume value to throwOnFailure; invoke always
                        // supplies Unit here.
                        CoroutineUtils.throwOnFailure(result);
                        Activity activity = (Activity) this.owner;
                        // With no activity attached the handler is not called and the body still
                        // returns Unit.
                        if (activity != null) {
                            ((ActivityEventHandler) input).handle(new ActivityEvent(activity));
                        }
                        return unit;
                    }
                case 1:
                    CoroutineUtils.throwOnFailure(result);
                    // An exact float compare: an observed 1.0 sets the flag to false, while 0.99
                    // or 2.0 leave it untouched, and this body never sets it to true.
                    if (((Number) ((ReadableValue) this.owner).getValue()).floatValue() == 1.0F) {
                        ((MutableValue) input).setValue(Boolean.FALSE);
                    }
                    return unit;
                case 2:
                    CoroutineUtils.throwOnFailure(result);
                    ((MutableValue) input).setValue(
                            ObjectsUtils.equals(((ConnectedState) this.owner).status, ConnectedStatus.INSTANCE));
                    return unit;
                case 5:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.owner;
                        ReferenceState referenceState = (ReferenceState) input;
                        // Taking the old job out and leaving null in one atomic step means two
                        // concurrent runs cannot both receive the same previous job.
                        Job previous = (Job) referenceState.jobRef.getAndSet(null);
                        AtomicReference jobRef = referenceState.jobRef;
                        // The earlier job, possibly null, is handed to the new coroutine, so
                        // whatever it does with that job happens inside the launch rather than
                        // here.
                        Job job = CoroutineUtilsKt.launchDefault(scope, null, null,
                                new ReferenceCoroutine(previous, referenceState, null, 28), 3);
                        // Stores the new job only into an empty slot and returns true. If the slot
                        // is taken, a null read retries the store, and a non-null read returns
                        // false, leaving the other run's job in place.
                        while (true) {
                            boolean stored;
                            if (jobRef.compareAndSet(null, job)) {
                                stored = true;
                            } else {
                                if (jobRef.get() == null) {
                                    continue;
                                }
                                stored = false;
                            }
                            return stored;
                        }
                    }
                case 6:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        ValueHolder holder = (ValueHolder) this.owner;
                        // True only when the owner is a PriorityValue whose priority is at most
                        // the input's, for example 3 against 5 gives true and 5 against 3 gives
                        // false. Any other owner gives false before the input is cast.
                        return holder instanceof PriorityValue
                                && ((PriorityValue) holder).priority <= ((PriorityValue) (ValueHolder) input).priority;
                    }
                case 7:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        // The context's job is what the event loop registers with below, so
                        // cancelling that parent is what turns into the CancellationException at
                        // the end.
                        CoroutineContext context = ((CoroutineScope) this.owner).getCoroutineContext();
                        Function0 action = (Function0) input;
                        InterruptedException interruption;
                        interrupted: {
                            BlockingEventLoop eventLoop;
                            try {
                                // lets the compiler accept the InterruptedException handler
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                eventLoop = new BlockingEventLoop();
                                // The registration handle is kept on the event loop and passed
                                // true, with the loop itself as the handler.
                                eventLoop.parentHandle = JobExtensions.invokeOnCompletion(JobExtensions.getJob(context),
                                        true, eventLoop);
                                AtomicIntegerFieldUpdater updater = BlockingEventLoop.STATE;
                                boolean compareAndSet;
                                // State 0 is rewritten to 0 and ends the loop, states 2 and 3
                                // leave it without a write, and any other state goes to
                                // failOnState.
                                do {
                                    int state = updater.get(eventLoop);
                                    if (state != 0) {
                                        if (state != 2 && state != 3) {
                                            BlockingEventLoop.failOnState(state);
                                            throw null;
                                        }
                                        break;
                                    }
                                    compareAndSet = updater.compareAndSet(eventLoop, state, 0);
                                } while (!compareAndSet);
                            } catch (InterruptedException e) {
                                interruption = e;
                                break interrupted;
                            }
                            // The action runs on the calling thread with no dispatching, so the
                            // coroutine's thread is blocked until it returns.
                            try {
                                action.invoke();
                            } catch (Throwable e) {
                                try {
                                    if (false) {
                                        throw (InterruptedException) null;
                                    }
                                    // Called on both the failing and the normal path, so the event
                                    // loop is released whether or not the action throws; the
                                    // action's own throwable is then rethrown.
                                    eventLoop.release();
                                    throw e;
                                } catch (InterruptedException e2) {
                                    interruption = e2;
                                    break interrupted;
                                }
                            }
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                eventLoop.release();
                                return unit;
                            } catch (InterruptedException e) {
                                interruption = e;
                            }
                        }
                        // The labelled block is left only by its breaks, so reaching this point
                        // means an InterruptedException was caught during setup, the action or
                        // release; it becomes the cause of this CancellationException.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(interruption);
                    }
                case 8:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.owner;
                        LifecycleObserverWrapper observer = (LifecycleObserverWrapper) input;
                        Lifecycle lifecycle = observer.lifecycle;
                        // By Lifecycle.State ordering only DESTROYED is below INITIALIZED, so the
                        // observer is added in every state except DESTROYED, where the scope's job
                        // is cancelled instead.
                        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                            lifecycle.addObserver(observer);
                        } else {
                            JobExtensions.cancel(scope.getCoroutineContext(), null);
                        }
                        return unit;
                    }
                case 10:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.owner;
                        throw null;
                    }
                case 11:
                    {
                        // Unlike the other bodies, the owner is read before the result check; both
                        // happen before anything is written.
                        SettingsStore store = (SettingsStore) this.owner;
                        CoroutineUtils.throwOnFailure(result);
                        SettingItem item = (SettingItem) input;
                        Boolean enabled = Boolean.TRUE;
                        // Always writes TRUE for the given item, so repeating the call leaves the
                        // same entry.
                        store.setEntry(item, enabled);
                        return unit;
                    }
                case 12:
                    {
                        SettingsStore store = (SettingsStore) this.owner;
                        CoroutineUtils.throwOnFailure(result);
                        ReviewSignal signal = (ReviewSignal) input;
                        // Both start signals mark the general review flag and the Bluetooth signal
                        // marks its own flag, so showing one prompt does not mark the other as
                        // asked.
                        if (signal.equals(ReviewStart.INSTANCE)) {
                            store.set(PreferencesRepository.IS_REVIEW_ASKED, Boolean.TRUE);
                        } else if (signal.equals(ReviewStartAlt.INSTANCE)) {
                            store.set(PreferencesRepository.IS_REVIEW_ASKED, Boolean.TRUE);
                        } else if (signal.equals(ReviewBluetooth.INSTANCE)) {
                            store.set(PreferencesRepository.IS_REVIEW_ASKED_BLUETOOTH_SEARCH, Boolean.TRUE);
                        } else {
                            // Any other signal calls getUnreachable, and the body then returns
                            // null rather than Unit.
                            ExhaustiveHelper.getUnreachable();
                            unit = null;
                        }
                        return unit;
                    }
                case 13:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        UriResolver resolver = (UriResolver) this.owner;
                        Uri uri = (Uri) input;
                        ContentResolver contentResolver = resolver.contentResolver;
                        try {
                            // Flag 1 is the platform's read-grant flag; the request asks for read
                            // permission that outlives this process.
                            contentResolver.takePersistableUriPermission(uri, 1);
                        } catch (Throwable e) {
                            // best effort: reading is checked below
                        }
                        Object readResult;
                        try {
                            // Opening for reading and closing at once proves the URI is readable
                            // without reading any data. A null descriptor gives false, and a throw
                            // while opening or closing gives a Failure.
                            Closeable closeable = contentResolver.openFileDescriptor(uri, "r");
                            boolean canRead;
                            if (closeable != null) {
                                closeable.close();
                                canRead = true;
                            } else {
                                canRead = false;
                            }
                            readResult = canRead;
                        } catch (Throwable e) {
                            readResult = ResultKt.createFailure(e);
                        }
                        Boolean fallback = Boolean.FALSE;
                        // A failed read counts as false, so an unreadable URI and a thrown error
                        // both end in the read-sound error with no item built.
                        if (!(Boolean) (readResult instanceof Result.Failure ? fallback : readResult)) {
                            ValueFormat message = new ValueFormat(R.string.ringtone_picker_error_read_sound);
                            throw new RingtonePickerException(message);
                        }
                        // The "custom:" prefix keeps this id apart from the "current:" and
                        // "system:" ids built for the section list.
                        String id = "custom:" + uri;
                        StringFormat parsed = resolver.parse(uri);
                        return new RingtoneItem(id, uri, parsed);
                    }
                case 14:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        RingtoneSelection selection = (RingtoneSelection) this.owner;
                        UriResolver resolver = (UriResolver) input;
                        // Sections are added in a fixed order: the current selection if any, then
                        // phone storage, then one section per system sound type.
                        List sections = ListUtils.createListBuilder();
                        Uri currentUri = selection.currentUri;
                        // Without a current URI there is no current section, so the list starts
                        // with phone storage.
                        if (currentUri != null) {
                            ValueFormat target = new ValueFormat(R.string.ringtone_picker_section_current_selection);
                            String id = "current:" + currentUri;
                            StringFormat parsed = resolver.parse(currentUri);
                            List items = ListUtils.listOf(new RingtoneItem(id, currentUri, parsed));
                            SectionType currentType = SectionType.Current;
                            sections.add(new RingtoneSection("current", target, currentType, items));
                        }
                        // The phone-storage section is always added, and always with the shared
                        // empty list.
                        ValueFormat customFormat = new ValueFormat(R.string.ringtone_picker_section_phone_storage);
                        SectionType customType = SectionType.Custom;
                        EmptyList emptyItems = EmptyList.INSTANCE;
                        sections.add(new RingtoneSection("custom", customFormat, customType, emptyItems));
                        Iterable systemTypes = selection.systemTypes;
                        ArrayList supportedTypes = new ArrayList<>();
                        for (Object element : systemTypes) {
                            int typeId = ((Number) element).intValue();
                            // Only RingtoneManager's ringtone (1), notification (2) and alarm (4)
                            // types pass; other ids are dropped.
                            if (typeId != 4 && typeId != 1 && typeId != 2) {
                                continue;
                            }
                            supportedTypes.add(element);
                        }
                        // Duplicates go before sorting, so types [4, 1, 4, 7] become [1, 4]: the
                        // ringtone section first, then alarm.
                        Iterator iterator = CollectionOps.sorted(CollectionOps.distinct(supportedTypes)).iterator();
                        while (iterator.hasNext()) {
                            int typeId = ((Number) iterator.next()).intValue();
                            String id = StringConcat.prefixWith(typeId, "system:");
                            // Picks the title by type: 1 ringtone, 2 notification, 4 alarm, and
                            // any other id the generic sounds title.
                            ValueFormat title = typeId != 1
                                    ? typeId != 2
                                    ? typeId != 4 ? new ValueFormat(R.string.ringtone_picker_section_sounds)
                                    : new ValueFormat(R.string.ringtone_picker_section_alarm)
                                    : new ValueFormat(R.string.ringtone_picker_section_notification)
                                    : new ValueFormat(R.string.ringtone_picker_section_ringtone);
                            Context context = resolver.context;
                            // A new manager is made for each type because setType picks which
                            // sounds its cursor lists.
                            RingtoneManager manager = new RingtoneManager(context);
                            manager.setType(typeId);
                            Object loaded;
                            try {
                                // Any throwable while reading rows, including a null cursor, makes
                                // this type's section show the empty list instead of failing the
                                // whole list.
                                Cursor cursor = manager.getCursor();
                                List systemItems = ListUtils.createListBuilder();
                                int count = cursor.getCount();
                                for (int i = 0; i < count; i++) {
                                    if (cursor.moveToPosition(i)) {
                                        Uri ringtoneUri = manager.getRingtoneUri(i);
                                        if (ringtoneUri != null) {
                                            // Column 1 is RingtoneManager's title column. A null
                                            // or blank title falls back to the resolver's name for
                                            // the URI.
                                            String name = cursor.getString(1);
                                            StringFormat namedUri;
                                            if (name != null) {
                                                if (StringUtils.isBlank(name)) {
                                                    name = null;
                                                }
                                                if (name != null) {
                                                    namedUri = new RawStringFormat(name);
                                                } else {
                                                    namedUri = resolver.resolveSystem(ringtoneUri);
                                                }
                                            } else {
                                                namedUri = resolver.resolveSystem(ringtoneUri);
                                            }
                                            // The id holds both type and URI, for example a
                                            // notification sound gets "system:2:" followed by its
                                            // URI, so the same sound listed under two types keeps
                                            // distinct ids.
                                            String itemId = "system:" + typeId + ":" + ringtoneUri;
                                            systemItems.add(new RingtoneItem(itemId, ringtoneUri, namedUri));
                                        }
                                    }
                                }
                                loaded = ListUtils.build(systemItems);
                            } catch (Throwable e) {
                                loaded = ResultKt.createFailure(e);
                            }
                            // A failed type still gets its section, titled as usual but with no
                            // items.
                            if (loaded instanceof Result.Failure) {
                                loaded = emptyItems;
                            }
                            List systemTypeItems = (List) loaded;
                            SectionType systemType = SectionType.System;
                            sections.add(new RingtoneSection(id, title, systemType, systemTypeItems));
                        }
                        return ListUtils.build(sections);
                    }
                case 15:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        CoroutineContext.Element element = ((CoroutineScope) this.owner).getCoroutineContext()
                                .get(ContinuationInterceptors.KEY);
                        CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                        // A standalone deferred with no parent job that the launched block
                        // completes; its completion ends the waiting loop below.
                        CompletableDeferred thisJob = CompletableDeferredKt.CompletableDeferred((Job) null);
                        BinaryFunction effectBlock = (BinaryFunction) input;
                        RetryEventJob block = new RetryEventJob(thisJob, effectBlock, null, 12);
                        // UNDISPATCHED starts the block on this thread right away, up to its first
                        // suspension, on GlobalScope so it is not a child of the caller's scope.
                        CoroutineUtilsKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, block);
                        Object value;
                        // If the block has already finished, the loop is skipped and the completed
                        // value is read directly.
                        while (!thisJob.isCompleted()) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                // Waits on the same dispatcher for the deferred; the first wait
                                // that is not interrupted supplies the return value.
                                value = CoroutineUtilsKt.runBlocking(dispatcher, new RetryBlock(thisJob, null, 20));
                            } catch (InterruptedException e) {
                                // An interrupted wait is retried while the deferred is still
                                // incomplete, so interruption does not end the body.
                                continue;
                            }
                            return value;
                        }
                        value = thisJob.getCompleted();
                        return value;
                    }
                // Answers whether any required key is missing from the store: stored keys a and b
                // with required a and c give true, and required a alone gives false.
                default:
                    {
                        CoroutineUtils.throwOnFailure(result);
                        Iterable keys = (Iterable) ((SettingsStore) this.owner).asMap().keySet();
                        // Presizes the key list from the stored keys, with 10 as the default size.
                        int capacity = CollectionUtils.sizeOrDefault(keys, 10);
                        ArrayList storedKeys = new ArrayList<>(capacity);
                        for (SettingItem item : (Iterable<SettingItem>) keys) {
                            storedKeys.add(item.key);
                        }
                        Set required = (Set) input;
                        boolean missing;
                        // Identity check: the shared EmptySet instance counts as missing and
                        // returns true, while another empty collection skips the scan and gives
                        // false.
                        if (required != EmptySet.INSTANCE) {
                            Iterable requiredKeys = (Iterable) required;
                            check: {
                                // Returns true at the first required key not in the stored keys;
                                // running out of keys leaves the scan and gives false.
                                if (!(requiredKeys instanceof Collection) || !((Collection) requiredKeys).isEmpty()) {
                                    Iterator iterator = requiredKeys.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break check;
                                        }
                                    } while (storedKeys.contains((String) iterator.next()));
                                    missing = true;
                                    return missing;
                                }
                            }
                            missing = false;
                        } else {
                            missing = true;
                        }
                        return missing;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is passed on unchanged; nothing is wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Used for single-input bodies; owner stays null until create sets it to the invoke receiver.
     */
    public RingtonePickerWorker(Object input, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.input = input;
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without declaring it. The
     * RuntimeException return type lets the caller write throw rethrow(...), though it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
