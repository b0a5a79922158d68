/*
 * Runs one of twenty-nine actions chosen by an integer kind against a stored target object, and
 * any other kind decrements a RefCounted's pendingCount. Both fields are fixed when the object is
 * built: three constructors fix kinds 17, 21 and 22, and the general constructor accepts any kind
 * and target pair. The target's real type must match the cast for its kind, because run checks
 * this only through the cast. Most kinds delegate one call to the target. The longer branches do
 * the following: toggle and re-lay out an overlay window, check semantics and content-capture
 * changes inside trace sections, count down a counter under its lock, sync a generated audio
 * session id across two thread-bound copies, and restart bandwidth sampling when the network type
 * changes.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewManager;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import kotlinx.coroutines.Job;

/**
 * One runnable that does a different action per kind; the target must be the type that kind casts
 * to, and any kind above 28 falls to the default.
 */
public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run; kinds 0 to 28 have their own case, and every other value,
     * including negatives, takes the default decrement.
     */
    public final int kind;
    /**
     * Stored untyped and cast per kind inside run, so a target of the wrong type fails only when
     * run is called, with a ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        // Both fields are final, so one instance takes the same branch on every run.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ScheduledWork) target).execute();
                return;
            case 1:
                // The overlay's highlighted flag is the only state this branch reads to choose a
                // colour; a null overlayView skips the colour change but still reaches the layout
                // call below.
                OverlayWindow overlay = (OverlayWindow) target;
                // Each run flips between the idle and active colours.
                if (overlay.highlighted) {
                    overlay.highlighted = false;
                    View view = overlay.overlayView;
                    if (view != null) {
                        view.setBackgroundColor(ColorUtils.toArgb(ColorPalette.idleColor));
                    }
                } else {
                    overlay.highlighted = true;
                    View view = overlay.overlayView;
                    if (view != null) {
                        view.setBackgroundColor(ColorUtils.toArgb(ColorPalette.activeColor));
                    }
                }
                // The background is set before the layout call, so a view that has to be added
                // instead of updated already shows the new colour.
                ViewManager viewManager = overlay.windowManager;
                // updateViewLayout throws when the view is not attached, so the failure is
                // recorded and the view is added instead.
                try {
                    viewManager.updateViewLayout(overlay.overlayView, overlay.layoutParams);
                    return;
                } catch (Exception e) {
                    Tracker.instance.recordException(e);
                    viewManager.addView(overlay.overlayView, overlay.layoutParams);
                    return;
                }
            case 2:
                // Each step has its own trace section, so a throw in the first step still ends its
                // section before it propagates, and the semantics check is then skipped.
                SemanticsChecker checker = (SemanticsChecker) target;
                Trace.beginSection("measureAndLayout");
                try {
                    checker.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    checker.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both traced steps return; if either throws, the flag stays
                // set.
                checker.checkingForSemanticsChanges = false;
                return;
            case 3:
                ContentCaptureManager captureManager = (ContentCaptureManager) target;
                // When capture is disabled, none of the steps run, including the reset of
                // checkingForChanges, so that flag keeps whatever value it had.
                if (captureManager.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        ComposeHostView hostView = captureManager.view;
                        hostView.measureAndLayout(true);
                        IntHashSet previousIds = captureManager.previousNodeIds;
                        int[] ids = previousIds.elements;
                        long[] metadata = previousIds.metadata;
                        // This is the index of the last metadata word scanned as a group; with 3
                        // words it is 1, so groups 0 and 1 are walked, and with fewer than 2 words
                        // it is negative and the walk is skipped.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A group whose metadata bytes are all empty markers holds no ids.
                                if ((((~word) << 7) & word & (-9187201950435737472L)) == (-9187201950435737472L)) {
                                    if (group == length) {
                                        break;
                                    } else {
                                        group++;
                                    }
                                } else {
                                    // This is 8 for every group but the last and 7 for the last.
                                    // For example, with length 3, group 3 gives 8 - 1 = 7.
                                    int slotCount = 8 - ((~(group - length)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte with its top bit clear marks a slot that
                                        // holds an id, which sits at index group times 8 plus
                                        // slot; for example, group 2 slot 3 reads ids[19].
                                        if ((255 & word) < 128) {
                                            int id = ids[(group << 3) + slot];
                                            // An id from the last pass that is no longer present
                                            // gets a disappear event, and the channel is signalled
                                            // for each one.
                                            if (!captureManager.currentNodes().contains(id)) {
                                                // Every disappear event queued in one pass carries
                                                // the same timestamp value taken from the manager.
                                                captureManager.pendingEvents.add(new ContentCaptureEvent(id, captureManager.timestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                captureManager.eventChannel.trySend(UnitValue.INSTANCE);
                                            }
                                        }
                                        // Shifting by one byte brings the next slot's metadata
                                        // into the low byte for the next test.
                                        word >>= 8;
                                    }
                                    // Only the last group scans fewer than 8 slots, so a short
                                    // scan ends the walk.
                                    if (slotCount == 8) {
                                        if (group == length) {
                                            break;
                                        }
                                        group++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // The current semantics root is compared against
                            // previousSemanticsRoot, which is still the old value here because the
                            // snapshots are updated only afterwards.
                            captureManager.sendAppearEvents(hostView.getSemanticsOwner().rootNode(), captureManager.previousSemanticsRoot);
                        } finally {
                            Trace.endSection();
                        }
                        // Disappear events are queued before appear events are sent, and the
                        // stored nodes are replaced only after both steps.
                        captureManager.syncNodes(captureManager.currentNodes());
                        captureManager.updateSnapshots();
                        // Cleared only when every step succeeds; an exception leaves the flag set.
                        captureManager.checkingForChanges = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            case 4:
                // With no action mode showing, this branch does nothing.
                ActionMode actionMode = ((TextToolbar) target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 5:
                PendingCounter counter = (PendingCounter) target;
                // The decrement and the check run under one lock. A closed counter ignores further
                // runs.
                synchronized (counter.lock) {
                    if (!counter.closed) {
                        // For example, remaining 1 becomes 0 and finish is called; a further run
                        // makes it -1 and stores a new IllegalStateException. This branch never
                        // sets closed itself, so each extra run replaces the stored failure.
                        long remaining = counter.remaining -= 1L;
                        // Reaching exactly zero finishes. Going below zero means more runs than
                        // were expected, so a failure is recorded instead.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                counter.failure = new IllegalStateException();
                            } else {
                                counter.finish();
                            }
                        }
                    }
                }
                return;
            case 6:
                ReceiverRegistration registration = (ReceiverRegistration) target;
                ((Context) registration.context).unregisterReceiver((StateReceiver) registration.receiver);
                return;
            case 7:
                StateReceiver receiver = (StateReceiver) target;
                if (receiver.config.enabled) {
                    // The update is made only when the receiver's config is enabled; otherwise the
                    // run has no effect.
                    receiver.owner.controller.update(3, false);
                    return;
                }
                return;
            case 8:
                ((RefreshTask) target).refresh();
                return;
            case 9:
                // The check compares thread identity, so running on a different thread is silently
                // a no-op rather than an error.
                ThreadBoundQueue queue = (ThreadBoundQueue) target;
                // Reports the error only when run on the queue's own thread; on any other thread
                // this does nothing.
                if (Thread.currentThread() == queue.thread) {
                    queue.handleError(-1, new IllegalStateHelper(12));
                    return;
                }
                return;
            case 10:
                PendingRunnableHolder holder = (PendingRunnableHolder) target;
                // The pending runnable is read once into a local. Clearing happens after it
                // returns, so a new value it stores into pending during its run is cleared too.
                Runnable runnable = holder.pending;
                // The pending runnable is cleared only after it returns, so if it throws, it stays
                // set.
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                    return;
                }
                return;
            case 11:
                Worker.process((Worker) target);
                return;
            case 12:
                ((GetCredentialController) target).getCallback().onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 13:
                // A callback that was never set fails through throwUninitialized, so onError is
                // reached only with a non-null callback.
                CredentialManagerCallback callback = ((CreateCredentialController) target).callback;
                if (callback == null) {
                    ObjectsUtils.throwUninitialized("callback");
                    throw null;
                }
                callback.onError(new CreateCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 14:
                EventDispatcher dispatcher = (EventDispatcher) target;
                // The event is built with a fresh event time from the same dispatcher it is sent
                // through.
                dispatcher.sendEvent(dispatcher.createEventTime(), 1028, new EventAction(3));
                // Listeners are released only after this final event is sent to them.
                dispatcher.listeners.release();
                return;
            case 15:
                PlaybackWatchdog watchdog = (PlaybackWatchdog) target;
                // Once 300000 ms have built up, the flag is set and the count restarts, so it
                // fires once per period.
                if (watchdog.elapsedMs >= 300000) {
                    ((PlayerState) watchdog.owner.value).timedOut = true;
                    watchdog.elapsedMs = 0L;
                    return;
                }
                return;
            case 16:
                ((MessageHandler) target).sendEmptyMessage(1);
                return;
            case 17:
                ((CompletionTarget) target).complete(null);
                return;
            case 18:
                ((LayoutUpdater) target).apply();
                return;
            case 19:
                ((Connection) target).listener.notifyChanged();
                return;
            case 20:
                AudioSessionOwner player = (AudioSessionOwner) target;
                DualThreadValue sessionState = player.audioSessionState;
                Context context = player.context;
                String device = PlatformUtil.DEVICE;
                // The id is newly generated on every run, so each run may produce a different
                // value to compare against the stored one.
                int sessionId = SystemServices.getAudioManager(context).generateAudioSessionId();
                // A result of -1 means no session id could be generated, and it is stored as 0.
                if (sessionId == -1) {
                    sessionId = 0;
                }
                // The calling thread's looper decides which stored copy is read, so this branch
                // must run on the application or the playback looper.
                Looper myLooper = Looper.myLooper();
                Object currentValue;
                // The current value is read from the copy that belongs to the calling thread. Any
                // thread other than the application or playback thread fails the check.
                if (myLooper == ((HandlerWrapper) sessionState.applicationHandler).handler.getLooper()) {
                    currentValue = sessionState.applicationValue;
                } else {
                    ObjectsUtils.checkState(myLooper == ((HandlerWrapper) sessionState.playbackHandler).handler.getLooper());
                    currentValue = sessionState.playbackValue;
                }
                // For example, a stored 0 with a generated 5 writes 5 and sends both messages. A
                // generated -1 becomes 0, so with a stored 0 nothing is written or sent.
                if (((Integer) currentValue).intValue() != sessionId) {
                    // The new id is written to the playback copy now. The application copy is
                    // updated by a post, which is skipped if that thread has already ended.
                    Integer newValue = (Integer) (sessionState.playbackValue = sessionId);
                    // The update runnable carries the same boxed value that was written to the
                    // playback copy, so both copies end up holding the same id.
                    ValueUpdateRunnable update = new ValueUpdateRunnable(sessionState, newValue, 0);
                    HandlerWrapper applicationHandler = (HandlerWrapper) sessionState.applicationHandler;
                    if (applicationHandler.handler.getLooper().getThread().isAlive()) {
                        applicationHandler.post(update);
                    }
                    // Both renderer messages are sent only when the id actually changed.
                    player.sendRendererMessage(sessionId, 1, 10);
                    player.sendRendererMessage(sessionId, 2, 10);
                    return;
                }
                return;
            case 21:
                // Only the player's dispatcher is used; nothing else on the player is read.
                EventDispatcher playerDispatcher = ((PlayerImpl) target).eventDispatcher;
                playerDispatcher.sendEvent(playerDispatcher.createEventTime(), 1034, new EventInvoker(24));
                return;
            case 22:
                PendingMessage message = (PendingMessage) target;
                try {
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    // takes the message's monitor before delivery
                    synchronized (message) {}
                    try {
                        // markAsProcessed(true) runs in the finally block, so the message is
                        // marked processed whether handleMessage returns or throws.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    ArrayUtils.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    Exceptions.rethrow(e);
                    return;
                }
            case 23:
                // Only the first element of the iterator is read; an empty observer collection
                // makes this run a no-op.
                Iterator it = ((ObserverRegistry) target).observers.iterator();
                if (it.hasNext()) {
                    throw ErrorFactory.fromNext(it);
                }
                return;
            case 24:
                // The target may be null here; a null job is skipped, and a non-null job is
                // cancelled with no cause.
                Job task = (Job) target;
                if (task != null) {
                    task.cancel(null);
                    return;
                }
                return;
            case 25:
                FrameProducer producer = (FrameProducer) target;
                Semaphore semaphore = producer.frameSemaphore;
                FrameConsumer consumer = producer.consumer;
                // Nothing is produced when no consumer is set.
                if (consumer != null) {
                    try {
                        semaphore.acquire();
                        // The consumer receives one value from the source per run; no value is
                        // requested when the consumer is null.
                        consumer.accept(producer.source.next());
                        return;
                    } catch (InterruptedException unused) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 26:
                ((ScheduledRelease) target).release();
                return;
            case 27:
                NetworkTypeCallback networkCallback = (NetworkTypeCallback) target;
                // A null listener ends the run before the network type is read or the estimator is
                // locked.
                NetworkTypeListener listener = (NetworkTypeListener) networkCallback.listenerRef.get();
                if (listener != null) {
                    // The network type is read before the estimator lock is taken, and all
                    // estimator fields below are read and written under that lock.
                    int networkType = networkCallback.monitor.getNetworkType();
                    BandwidthEstimator estimator = listener.estimator;
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Reacts only on the first known type or when resets are enabled, and only
                        // if the type changed or no country is known yet.
                        if ((previousType == 0 || estimator.resetOnNetworkTypeChange) && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // Types 0, 1 and 8 store the new type but keep the current estimate
                            // and samples.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country is looked up once and then kept; later network
                                // changes reuse it.
                                if (estimator.countryCode == null) {
                                    Context estimatorContext = estimator.context;
                                    String platformDevice = PlatformUtil.DEVICE;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // Uses the network country ISO, falling back to the default
                                    // locale's country when there is no context, no telephony
                                    // service or an empty ISO.
                                    estimator.countryCode = TextNormalizer.normalize((estimatorContext == null || (telephonyManager = (TelephonyManager) estimatorContext.getSystemService("phone")) == null || TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) ? Locale.getDefault().getCountry() : networkCountryIso);
                                }
                                // The new initial estimate is computed for the new type before
                                // reporting, so the report pairs the old window's bytes with the
                                // new estimate.
                                estimator.bitrateEstimate = estimator.initialEstimate(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The elapsed time is reported only while streams are active;
                                // otherwise it is reported as 0.
                                estimator.reportBandwidth(estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0, estimator.sampleBytes, estimator.bitrateEstimate);
                                // The sample window and the weighted samples restart, so bytes
                                // from the old network do not affect the new estimate.
                                estimator.sampleStartTimeMs = elapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalBytes = 0L;
                                estimator.totalElapsedMs = 0L;
                                WeightedSampleSet sampleSet = estimator.sampleSet;
                                ((ArrayList) sampleSet.samples).clear();
                                sampleSet.sortOrder = -1;
                                sampleSet.nextIndex = 0;
                                sampleSet.totalWeight = 0;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            case 28:
                ServiceBinding binding = (ServiceBinding) target;
                // A second unbind reports an illegal state instead of calling unbindService again.
                if (!binding.bound) {
                    IllegalStateHelper.reportIllegalState("bindService must be called before unbind");
                    return;
                } else {
                    binding.bound = false;
                    binding.context.unbindService(binding);
                    return;
                }
            default:
                ((RefCounted) target).pendingCount--;
                return;
        }
    }

    /**
     * Kind 17 completes the target with null.
     */
    public DispatchingRunnable(CompletionTarget completionTarget, TaskExecutor executor) {
        // The executor argument is not stored or used; only the completion target is kept.
        this.kind = 17;
        this.target = completionTarget;
    }

    /**
     * Kind 21 sends event 1034 through the player's dispatcher.
     */
    public DispatchingRunnable(PlayerImpl player, int i) {
        // The int argument only tells this constructor apart from the others and is not stored.
        this.kind = 21;
        this.target = player;
    }

    /**
     * Kind 22 delivers the message and marks it processed even if handling throws.
     */
    public DispatchingRunnable(PlayerImpl player, PendingMessage message) {
        // Only the message is stored; the player argument is not kept.
        this.kind = 22;
        this.target = message;
    }

    /**
     * No check ties kind to the target's type, so a mismatched pair is accepted here and fails
     * only when run is called.
     */
    public DispatchingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
