/*
 * When a device is found, this code first handles a review prompt and then logs the find and
 * stores the signal. If the helper check passes, it posts a review event. Otherwise, if the
 * 24-hour and 90-day in-app review check allows it, it requests Play review info by suspending on
 * a Play Core task and posts that info. It then logs a device-found analytics event. If the device
 * has a signal whose level fits its type's range, it writes the level and a possibly adjusted type
 * for the device's address.
 */
package unnamed

import android.os.Bundle
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.DurationUnit
import com.google.android.play.core.review.ReviewInfo

suspend fun AntiTheftViewModel.deviceFoundReview() {
    // The first branch posts its event with null review info and never contacts Play.
    if (reviewHelper.check(ReviewHelper.Task)) {
        reviewEvents.post(ReviewEvent("BluetoothSearchCountMoreOne", null))
    } else if (inAppReview.shouldAsk(Durations.of(24, DurationUnit.HOURS), Durations.of(90, DurationUnit.DAYS))) {
        val reviewInfo = requestInAppReview()
        // Analytics is logged only when review info came back, but the review event below is
        // posted either way, carrying null when the request gave none.
        if (reviewInfo != null) {
            analytics.firebaseAnalytics.logEvent(
                "review_asked_event",
                Bundle().apply { putString("review_source", "DeviceFoundGoogleReview") }
            )
        }
        reviewEvents.post(ReviewEvent("DeviceFoundGoogleReview", reviewInfo))
    }

    // The function stops here without logging if the state isn't a DeviceViewModelState or no
    // device is selected.
    val state = uiState.value as? DeviceViewModelState ?: return
    val device = state.selectedDevice ?: return
    val signal = device.signal
    // Without a signal, the code and level are passed as null, so the found event is still logged.
    val fillParams = DeviceFoundParams(signal?.code, signal?.level, device.name, analytics, 0)
    val params = EventParams()
    fillParams.invoke(params)
    analytics.firebaseAnalytics.logEvent("bluetooth_search_device_found", params.bundle)
    if (signal == null) {
        return
    }

    // The level is only stored when it lies in the range of the signal's type
    val level = signal.level
    // The special type is checked against specialRange, and every other type, including the
    // unknown type, against normalRange. An out-of-range level returns before either store write.
    if (signal.type == SignalData.specialType.id) {
        val range = SignalData.specialRange
        if (range.start > level || level > range.end) {
            return
        }
    } else {
        val range = SignalData.normalRange
        if (range.start > level || level > range.end) {
            return
        }
    }
    // The two writes run on the device store's dispatcher and are skipped for an empty address.
    // They differ only in the value written and their final argument.
    if (device.address.isNotEmpty()) {
        Coroutines.runOn(deviceStore.dispatcher, DeviceFieldUpdate(device.address, level, null, 1))
    }

    // An unknown type whose level fits the normal range is stored as the normal type
    var type = signal.type
    if (type == SignalData.unknownType.id) {
        val range = SignalData.normalRange
        if (range.start <= signal.level && signal.level <= range.end) {
            type = SignalData.normalType.id
        }
    }
    if (device.address.isNotEmpty()) {
        Coroutines.runOn(deviceStore.dispatcher, DeviceFieldUpdate(device.address, type, null, 0))
    }
}

/**
 * This suspends until the task completes, and ContinuationListener then resumes the coroutine.
 */
private suspend fun AntiTheftViewModel.requestInAppReview(): ReviewInfo? =
    suspendCancellableCoroutine { continuation ->
        val requester = (inAppReview.manager.value as ReviewClientHolder).requester
        val logger = ReviewRequester.logger
        logger.info("requestInAppReview (%s)", arrayOf<Any?>(requester.packageName))
        val connection = requester.connection
        val task: Task<Any?>
        // With no connection, the task fails at once. The error is logged only if the PlayCore tag
        // is loggable at level 6 (ERROR).
        if (connection == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    PlayLogger.format(
                        logger.tag,
                        "Play Store app is either not installed or not the official version",
                        arrayOf<Any?>()
                    )
                )
            }
            // The library's exception, whose message names the error and its reference page.
            task = Tasks.forException(ReviewException(-1))
        } else {
            // The same completion source is given to both the request and the runnable, and its
            // task finishes when the request, run on the connection's handler, sets it.
            val source = TaskCompletionSource<Any?>()
            val request = ReviewRequestTask(requester, source, source)
            connection.handler().post(ServiceRequestRunnable(connection, source, source, request))
            task = source.task
        }
        task.addOnCompleteListener(ContinuationListener(continuation))
    }
