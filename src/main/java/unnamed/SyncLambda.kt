/*
 * A coroutine state machine that runs one of five jobs for LocationHistoryViewModel, with the job
 * chosen by the stage passed at construction. invoke builds a fresh copy through create and starts
 * it with a successful Unit result. invokeSuspend then reads label to tell a first entry (0) from
 * a resume after one of its suspending calls. Every branch sets label before each call that may
 * return COROUTINE_SUSPENDED, so that the next resume continues after that call. Stage 0 feeds
 * combined user and device flows into view updates. Stages 1 and 2 act only while
 * alarm-on-disconnect is on, stage 3 schedules a delayed one-time location update, and any other
 * stage updates the UI state.
 */
package unnamed

import com.ua.selvirex.antitheft.workers.SyncDataWorker
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.enums.LocationDetectionState
import androidx.room.CoroutinesRoom
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.work.NetworkType

// Suspend lambda whose body is picked by [stage]; each stage runs one job for [LocationHistoryViewModel].
class SyncLambda(
    val host: LocationHistoryViewModel,
    completion: Continuation<*>?,
    val stage: Int,
) : SuspendLambdaBase(2, completion), BinaryFunction {

    /**
     * Resume point of the state machine, where 0 means not started. A stage that meets a label
     * value it never sets logs a warning and returns null instead of running.
     */
    var label: Int = 0

    /**
     * The value argument is ignored. Stages 0 to 3 map to themselves and any other stage becomes
     * 4, so stage 7, for example, still lands in the else branch of invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val controller = host
        return when (stage) {
            0 -> SyncLambda(controller, completion, 0)
            1 -> SyncLambda(controller, completion, 1)
            2 -> SyncLambda(controller, completion, 2)
            3 -> SyncLambda(controller, completion, 3)
            else -> SyncLambda(controller, completion, 4)
        }
    }

    /**
     * A new instance is created and run, so this object's label is never advanced by invoke. A
     * scope that is not a CoroutineScope, or a completion that is not a Continuation, fails the
     * cast.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as SyncLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * A failed resume rethrows here, before any stage looks at label.
     */
    override fun invokeSuspend(resultBox: Result<Any?>): Any? { val result: Any? = resultBox.getOrThrow()
        when (stage) {
            0 -> {
                val session = host.repository
                // Stage 0 has one suspension point, so label 1 can only mean that the combined
                // flow run has returned.
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        ErrorReporter.logWarning("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val allUsers = session.userRepository.searchQueryFlow()
                    // Each of the two repo.load calls is a separate read, one for the location
                    // task and one for the settings source.
                    val storedData = session.userRepository.repo.load()
                    val locationFlow = AsyncBuilders.defer(LocationFetchTask(storedData, 3))
                    val userRepository = session.userRepository
                    val repoData = userRepository.repo.load()
                    val wrappedFlow = AsyncBuilders.defer(GlobalSearchSettingsSource(repoData, userRepository, 2))
                    val stateFlow = session.userRepository.locationOnFlow()
                    val locationSync = host.deviceLocationSync
                    var deviceId = locationSync.deviceInfo.id
                    val deviceRepository = locationSync.deviceRepository
                    val storage = deviceRepository.storage
                    // The Room flow re-emits whenever the device_state, device_location or device
                    // table changes, and it is bound to the device id read just above.
                    val deviceTables = CoroutinesRoom.createFlow(storage.database, true, arrayOf("device_state", "device_location", "device"), MapDevicesQuery(23, deviceId, storage))
                    val deviceFlow = AsyncBuilders.defer(TaskWrapper(1, deviceTables, deviceId))
                    val analytics = host.analytics.premiumFlow
                    val mapStateUpdate = MapStateUpdateContinuation(host, null)
                    val emptyTransform = UserValues.instance
                    // The three user-side flows are grouped with UserValues.instance, and the
                    // three device-side flows below are grouped with DeviceValues.instance. Both
                    // groups are then passed together to TaskRunner.
                    val userFlows = arrayOf(allUsers, locationFlow, wrappedFlow)
                    val userCombined = TaskWrapper(6, userFlows, emptyTransform)
                    val successTransform = DeviceValues.instance
                    val deviceFlows = arrayOf(stateFlow, deviceFlow, analytics)
                    val deviceCombined = TaskWrapper(6, deviceFlows, successTransform)
                    val innerLambda = LambdaWrapper(mapStateUpdate, null, 7)
                    val viewUpdateHandler = ViewUpdateHandler(host, 5)
                    // label is set before the call, so a suspended run resumes in the label 1
                    // branch, which only checks for failure.
                    label = 1
                    val combinedFlows = arrayOf(userCombined, deviceCombined)
                    // TaskRunner receives this continuation, the view update handler, the shared
                    // dispatcher, the wrapped map-state lambda and both flow groups.
                    val outcome = TaskRunner.execute(this, viewUpdateHandler, DispatcherHolder.dispatcher, LambdaWrapper(innerLambda, null, 6), combinedFlows)
                    if (outcome == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Label 1 resumes with the alarm setting as result, and label 2 resumes once the
            // location sync has finished.
            1 -> {
                val alarmEnabled: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutineUtils.throwOnFailure(result)
                            return Unit
                        }
                        ErrorReporter.logWarning("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    alarmEnabled = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val repository = host.repository
                    label = 1
                    // The block runs on this continuation. It either returns the Boolean directly
                    // or returns COROUTINE_SUSPENDED, in which case the value arrives later as
                    // result at label 1.
                    alarmEnabled = suspend { repository.userRepository.isAlarmOnDisconnect() }.startCoroutineUninterceptedOrReturn(this)
                    if (alarmEnabled == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // When the setting is off, the stage ends without syncing. A non-Boolean result
                // fails the cast.
                if (!(alarmEnabled as Boolean)) {
                    return Unit
                }
                val locationSync = host.deviceLocationSync
                label = 2
                // If syncLocation completes without suspending, the stage finishes here. label 2
                // only matters when it does suspend.
                if (suspend { locationSync.syncLocation() }.startCoroutineUninterceptedOrReturn(this) != COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            2 -> {
                val workManager = host.workManager
                val locationSync = host.deviceLocationSync
                val syncResult: Any?
                // outer: schedules the sync work; inner: checks the setting and submits the device task
                run outer@{
                    run inner@{
                        val alarmEnabled: Any?
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label == 3) {
                                        CoroutineUtils.throwOnFailure(result)
                                        syncResult = result
                                        return@outer
                                    }
                                    ErrorReporter.logWarning("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                CoroutineUtils.throwOnFailure(result)
                                return@inner
                            }
                            CoroutineUtils.throwOnFailure(result)
                            alarmEnabled = result
                        } else {
                            CoroutineUtils.throwOnFailure(result)
                            val repository = host.repository
                            label = 1
                            alarmEnabled = suspend { repository.userRepository.isAlarmOnDisconnect() }.startCoroutineUninterceptedOrReturn(this)
                            if (alarmEnabled == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // With the setting off, nothing is enqueued and the device is not loaded.
                        if (!(alarmEnabled as Boolean)) {
                            return Unit
                        }
                        label = 2
                        // The device sync task is handed to the shared SyncQueue with this
                        // continuation. A suspended submit resumes at label 2, which continues
                        // with scheduling.
                        if (SyncQueue.instance.submit(DeviceSyncLambda(locationSync, "", null, 1), this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val connectivity = ConnectivityCheck(null)
                    val tags = LinkedHashSet<Any>()
                    val tagSet: Set<Any> = tags.toSet()
                    // The constraints require a connected network, and the tag set passed is
                    // empty.
                    val constraints = JobConstraints(connectivity, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, tagSet)
                    val builder = OneTimeWorkBuilder(SyncDataWorker::class.java)
                    builder.workSpec.constraints = constraints
                    // The sync worker is enqueued under the unique name SyncData.
                    workManager.enqueueUnique("SyncData", builder.build())
                    label = 3
                    // After the work is enqueued, this device's row is read: while its tracking is on,
                    // the periodic location update stays queued.
                    syncResult = suspend { locationSync.loadDevice() }.startCoroutineUninterceptedOrReturn(this)
                    if (syncResult == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null device, or one whose location state is DISABLED, leaves the periodic work
                // unscheduled.
                val outcome = syncResult as Device?
                if (outcome != null && outcome.deviceLocationState != LocationDetectionState.DISABLED) {
                    PeriodicLocationWork.enqueue(workManager)
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.logWarning("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    label = 1
                    // The stage waits 2000 ms before scheduling. A suspended delay resumes at
                    // label 1 and then falls through to the scheduling code.
                    if (DelayUtils.delay(2000L, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val workManager = host.workManager
                // The one-time UpdateLocationWorker request is marked expedited.
                val builder = OneTimeWorkBuilder(UpdateLocationWorker::class.java).expedite()
                // One labeled entry is built, and its string matches the unique name that is
                // passed to enqueueUnique below.
                val entries = arrayOf(LabeledValue("uniqueWorkName", "UpdateLocationOnce"))
                val dataBuilder = DataBuilder(0)
                val entry = entries[0]
                val key = entry.label as String
                dataBuilder.put(entry.value, key)
                val inputData = dataBuilder.build()
                // The built data becomes the worker's input before the request is built.
                builder.workSpec.input = inputData
                workManager.enqueueUnique("UpdateLocationOnce", builder.build())
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        ErrorReporter.logWarning("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Label 1 here only means the UI state update has returned.
                    val uiState = host.uiState
                    val action = SyncAction(host, 16)
                    label = 1
                    // uiState.update applies the SyncAction, built from the host, to the current
                    // UI state.
                    if (suspend { uiState.update(action) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
