/*
 * Groups static helpers on the companion of an abstract base class whose subclasses implement
 * isSupportedType and lookupValue. Most of the Compose functions follow one pattern: build dirty
 * bits from the caller's changed flags and composer checks, ask the composer whether to run, emit
 * content or skip, then give the restart scope a restarter holding the same arguments. The loading
 * helpers work together: loadComposition gets a task from fetchLottieComposition, suspends until
 * the task delivers, then suspends again while images and fonts load. The other helpers stand
 * alone: slot-table group moves, multi-value map edits, packed ranges and geometry, and
 * credential, crypto and codec utilities. Shared mutable state is limited to the instant-app
 * cache, which is synchronized, and the composition and task caches used by
 * fetchLottieComposition.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.common.util.concurrent.ListenableFuture
import com.ua.selvirex.antitheft.R
import java.io.Serializable
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Instances are what createOrientationHelper returns; apart from the two abstract lookups, all
 * behaviour sits in the companion as static functions.
 */
abstract class UiHelpers {
    constructor(target: OrientationTarget) {
        Rect()
    }

    constructor()

    abstract fun isSupportedType(str: String): Boolean
    abstract fun lookupValue(str: String): Any?

    companion object {
        // Application context from the last isInstantApp query. It is compared by identity, so any
        // other context object forces a fresh lookup.
        @JvmField
        var cachedContext: Context? = null

        // Result paired with cachedContext. Null means no usable answer, and isInstantApp sets it
        // to null before each query so that a failed query leaves nothing stale behind.
        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmField
        val sharedRegistry = SharedRegistry()

        @JvmField
        val firstScreenContent = ComposableBlock(ScreenContentLambda(20), false, -1868255109)

        @JvmField
        val secondScreenContent = ComposableBlock(ScreenContentLambda(21), false, 874880369)

        @JvmField
        val thirdScreenContent = ComposableBlock(ScreenContentLambda(22), false, -1560796303)

        // CIE xy chromaticity of standard illuminant C; the D50, D60 and D65 points below use the
        // same two-coordinate form.
        @JvmField
        val illuminantC = WhitePoint(0.31006f, 0.31616f)

        @JvmField
        val illuminantD50 = WhitePoint(0.34567f, 0.3585f)

        @JvmField
        val illuminantD60 = WhitePoint(0.32168f, 0.33767f)

        @JvmField
        val illuminantD65 = WhitePoint(0.31271f, 0.32902f)

        // The D50 white as XYZ tristimulus values with Y normalized to 1.0, consistent with
        // illuminantD50: X = 0.34567 / 0.3585 ≈ 0.9642 and Z = (1 - 0.34567 - 0.3585) / 0.3585 ≈
        // 0.8252.
        @JvmField
        val illuminantD50Xyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        @JvmField
        val orderedValues = intArrayOf(13, 15, 14)

        // Shared zero-length array that callers can return instead of allocating a new empty array
        // each time.
        @JvmField
        val emptyBytes = ByteArray(0)

        // Returns the one PoolingListenerHolder stored under the pooling tag of this view. It is
        // created and attached on first use, so repeated calls for the same view return the same
        // holder. If the tag holds an object of another type, the cast fails.
        @JvmStatic
        fun getPoolingContainerListenerHolder(view: View): PoolingListenerHolder {
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
            if (holder == null) {
                holder = PoolingListenerHolder()
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        // Answers from the cache only when a context and a result are both cached and the cached
        // context is the very same application context object; otherwise it asks
        // PackageManager.isInstantApp. It is synchronized on the companion, so a caller never sees
        // one context paired with another context's result.
        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // Keying on the application context lets every Context of one application share one
            // cached answer.
            val applicationContext = context.applicationContext
            val lastContext = cachedContext
            if (lastContext != null) {
                val lastResult = cachedInstantApp
                if (lastResult != null && lastContext === applicationContext) {
                    return lastResult
                }
            }
            // Cleared before the query. If the query throws, cachedContext still holds the old
            // context but the result is null, so the next call queries again instead of trusting a
            // stale value.
            cachedInstantApp = null
            val result = applicationContext.packageManager.isInstantApp
            cachedInstantApp = result
            // The context is written after the result, so both fields describe the same completed
            // query.
            cachedContext = applicationContext
            return result
        }

        // Resumable loader: label 0 starts the task, 1 resumes after the task, 2 after images, 3 after fonts.
        @JvmStatic
        fun loadComposition(
            context: Context,
            spec: RawResCompositionSpec?,
            imageAssetsFolder: String?,
            fontAssetsFolder: String?,
            fontFileExtension: String?,
            cacheKey: String?,
            continuation: Continuation<Any?>,
        ): Any? {
            // Suspend function written out as an explicit state machine. The four spilled slots of
            // CompositionLoadState carry locals across suspensions, and state.label chooses where
            // execution continues. The function returns either the loaded CompositionData or
            // COROUTINE_SUSPENDED, and callers must treat the marker as "result comes later
            // through the continuation".
            var currentContext = context
            val state: CompositionLoadState
            // A resumed call passes back its own state object with the sign bit of label set.
            // Stripping that bit gives the stage number; for example, a stored label of
            // Int.MIN_VALUE + 2 becomes 2. A fresh call, or any other continuation, gets a new
            // state that wraps the caller's continuation.
            if (continuation is CompositionLoadState && (continuation.label and Int.MIN_VALUE) != 0) {
                state = continuation
                state.label = continuation.label - Int.MIN_VALUE
            } else {
                state = CompositionLoadState(continuation)
            }
            // result is the value delivered by the last resumption. throwOnFailure rethrows it
            // when that resumption carried a failure, so errors from the task or from the
            // background steps surface here.
            var result = state.result
            val label = state.label
            // outcome stays Unit unless the font step suspends; the final check uses it to decide
            // between returning the composition and returning the marker.
            var outcome: Any? = UnitValue.INSTANCE
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            val composition: CompositionData
            val fontFolder: String?
            val fontExtension: String?
            if (label == 3) {
                val loaded = state.spilledFirst as CompositionData
                CommonFunctions.throwOnFailure(result)
                return loaded
            } else if (label == 2) {
                composition = state.spilledFourth as CompositionData
                fontExtension = state.spilledThird
                fontFolder = state.spilledSecond
                currentContext = state.spilledFirst as Context
                CommonFunctions.throwOnFailure(result)
            } else if (label != 0 && label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            } else {
                val imageFolder: String?
                if (label == 1) {
                    // Stage 1 resumes after the task delivered its composition. The slots hold
                    // context, image folder, font folder and font extension as written on the
                    // fresh start.
                    fontExtension = state.spilledFourth as String?
                    fontFolder = state.spilledThird
                    imageFolder = state.spilledSecond
                    currentContext = state.spilledFirst as Context
                    CommonFunctions.throwOnFailure(result)
                } else {
                    // Fresh start. The task is fetched, and every argument is spilled before
                    // anything can suspend, so that a resumption at stage 1 can restore them.
                    CommonFunctions.throwOnFailure(result)
                    val task = fetchLottieComposition(context, spec, cacheKey)
                    state.spilledFirst = context
                    imageFolder = imageAssetsFolder
                    state.spilledSecond = imageAssetsFolder
                    fontFolder = fontAssetsFolder
                    state.spilledThird = fontAssetsFolder
                    fontExtension = fontFileExtension
                    state.spilledFourth = fontFileExtension
                    // The label is set before the listeners are registered, so a resumption from
                    // either listener lands at stage 1.
                    state.label = 1
                    // The task resumes a cancellable continuation through one listener for success
                    // and one for failure. The continuation is intercepted, so the resumption is
                    // dispatched as the caller's context requires.
                    val cancellable = CancellableResume(1, CoroutineIntrinsics.intercepted(state))
                    cancellable.initCancellability()
                    task!!.addListener(TaskResumer(cancellable, 0))
                    task.addFailureListener(TaskResumer(cancellable, 1))
                    // If the task had already finished, getResult returns its value at once and
                    // execution continues without suspending.
                    result = cancellable.getResult()
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The slots are rewritten in stage-2 order before the image step. The image folder
                // is left out because nothing after images needs it.
                composition = result as CompositionData
                state.spilledFirst = currentContext
                state.spilledSecond = fontFolder
                state.spilledThird = fontExtension
                state.spilledFourth = composition
                state.label = 2
                var imagesOutcome: Any?
                if (composition.images.isEmpty()) {
                    imagesOutcome = outcome
                } else {
                    val imagesBlock = AsyncBlock(composition, currentContext, imageFolder, null, 10)
                    // Image loading runs on the background dispatcher with this state as its
                    // continuation. A non-suspended return is turned into Unit, because only the
                    // suspension marker matters from here on.
                    imagesOutcome = CoroutineBuilders.runInContext(DispatcherPool.BACKGROUND, imagesBlock, state)
                    if (imagesOutcome !== suspended) {
                        imagesOutcome = outcome
                    }
                }
                if (imagesOutcome === suspended) {
                    return suspended
                }
            }
            // Only the composition is needed after fonts, so the other three slots are cleared
            // before the stage-3 suspension point. This drops the context and strings they
            // referenced.
            state.spilledFirst = composition
            state.spilledSecond = null
            state.spilledThird = null
            state.spilledFourth = null
            state.label = 3
            // Fonts load on the background dispatcher only when the composition lists some. If
            // that call suspends, the marker is returned, and the composition is delivered later
            // through the stage-3 path.
            if (!composition.fonts.isEmpty()) {
                val fontsOutcome = CoroutineBuilders.runInContext(
                    DispatcherPool.BACKGROUND,
                    AsyncFontBlock(composition, currentContext, fontFolder, fontExtension, null, 2),
                    state,
                )
                if (fontsOutcome === suspended) {
                    outcome = fontsOutcome
                }
            }
            if (outcome !== suspended) {
                return composition
            }
            return suspended
        }

        // Returns a CompositionTask for a raw-resource spec. A task already running for the same
        // key wins over a cached composition, which wins over starting a new RawResLoader task. A
        // null spec reaches noBranchMatched. The special default cache key is replaced by a
        // derived key that includes the day/night mode, so one resource gets separate cache
        // entries per theme.
        @JvmStatic
        fun fetchLottieComposition(
            context: Context,
            spec: RawResCompositionSpec?,
            cacheKey: String?,
        ): CompositionTask? {
            var compositionResult: CompositionTask? = null
            if (spec is RawResCompositionSpec) {
                // The literal default key is never stored itself; a key built from the resource
                // and the configuration is used instead.
                if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                    // The derived key puts the night bits of uiMode (mask 0x30, value 32 for
                    // night) between the word and the resource id. For example, resource 42 gives
                    // rawRes_night_42 in a night configuration and rawRes_day_42 otherwise.
                    val resId = spec.resId
                    val key = "rawRes" +
                        (if ((context.resources.configuration.uiMode and 0x30) == 32) "_night_" else "_day_") +
                        resId
                    // The loader holds a weak reference to the caller's context and a strong
                    // reference to the application context, so its own reference to the caller's
                    // context does not keep that context alive.
                    val contextRef = WeakReference(context)
                    val applicationContext = context.applicationContext
                    val loader = RawResLoader(contextRef, applicationContext, resId, key)
                    val concurrentTaskMap = CompositionFactory.taskCache
                    // A cached composition is wrapped in a ready task, but an entry in
                    // concurrentTaskMap under the same key overwrites it, so the caller joins the
                    // in-flight load.
                    val cached = CompositionCache.INSTANCE.get(key)
                    if (cached != null) {
                        compositionResult = CompositionTask(cached)
                    }
                    if (concurrentTaskMap.containsKey(key)) {
                        compositionResult = concurrentTaskMap.get(key) as CompositionTask?
                    }
                    if (compositionResult != null) {
                        return compositionResult
                    }
                    // Both listeners share one AtomicBoolean. The new task enters the map only if
                    // that flag is still false once both listeners are registered.
                    val newTask = CompositionTask(loader)
                    val atomicBoolean = AtomicBoolean(false)
                    newTask.addListener(TaskCacheRemover(key, atomicBoolean, 0))
                    newTask.addFailureListener(TaskCacheRemover(key, atomicBoolean, 1))
                    if (!atomicBoolean.get()) {
                        concurrentTaskMap.put(key, newTask)
                        // onTasksStarted fires only when the map grows from empty to one entry,
                        // not for every task added.
                        if (concurrentTaskMap.size == 1) {
                            CompositionFactory.onTasksStarted()
                        }
                    }
                    return newTask
                }
                // Any other key, including null, is used as given. With a null key both caches are
                // skipped and a new, unregistered task is returned on every call.
                val resId = spec.resId
                val contextRef = WeakReference(context)
                val applicationContext = context.applicationContext
                val loader = RawResLoader(contextRef, applicationContext, resId, cacheKey)
                val concurrentTaskMap = CompositionFactory.taskCache
                val cached: CompositionData? = if (cacheKey == null) null else CompositionCache.INSTANCE.get(cacheKey)
                if (cached != null) {
                    compositionResult = CompositionTask(cached)
                }
                if (cacheKey != null && concurrentTaskMap.containsKey(cacheKey)) {
                    compositionResult = concurrentTaskMap.get(cacheKey) as CompositionTask?
                }
                if (compositionResult != null) {
                    return compositionResult
                }
                val newTask = CompositionTask(loader)
                if (cacheKey != null) {
                    val atomicBoolean = AtomicBoolean(false)
                    newTask.addListener(TaskCacheRemover(cacheKey, atomicBoolean, 0))
                    newTask.addFailureListener(TaskCacheRemover(cacheKey, atomicBoolean, 1))
                    if (!atomicBoolean.get()) {
                        concurrentTaskMap.put(cacheKey, newTask)
                        if (concurrentTaskMap.size == 1) {
                            CompositionFactory.onTasksStarted()
                        }
                    }
                }
                return newTask
            }
            // Reached when spec is null, the only value that fails the type check.
            BranchErrors.noBranchMatched()
            return null
        }

        // Moves the group at index, with its descendants and their slots, from fromWriter into
        // toWriter at toWriter's current group. It then rewrites parent links and data anchors,
        // transfers anchors and source information, and can remove the source copy. It returns the
        // moved anchors. Each group is a record of five ints in groups: this code reads field 1
        // for flags and node counts, field 2 for the parent and field 4 for the data anchor.
        @JvmStatic
        fun moveGroup(
            fromWriter: SlotTableWriter,
            index: Int,
            toWriter: SlotTableWriter,
            updateFromCursor: Boolean,
            updateToCursor: Boolean,
            removeSourceGroup: Boolean,
        ): List<*> {
            // groupSize counts the group itself plus all descendants, so index until
            // sourceGroupsEnd covers the whole subtree. For example, a group at index 4 with two
            // leaf children has size 3, and sourceGroupsEnd is 7.
            val groupsToMove = fromWriter.groupSize(index)
            val sourceGroupsEnd = index + groupsToMove
            val sourceSlotsStart = fromWriter.dataIndex(index)
            val sourceSlotsEnd = fromWriter.dataIndex(sourceGroupsEnd)
            val slotsToMove = sourceSlotsEnd - sourceSlotsStart
            // Reads the 0xc000000 bits from field 1 of the root's record through
            // groupIndexToAddress, because the source gap may still sit before the root. If either
            // bit is set, the destination parent's mark state is updated at the end.
            val hasMarks = index >= 0 &&
                (fromWriter.groups[fromWriter.groupIndexToAddress(index) * 5 + 1] and 0xc000000) != 0
            // Space is opened at the destination first: groupsToMove records at the current group
            // and slotsToMove slots for it.
            toWriter.insertGroups(groupsToMove)
            toWriter.insertSlots(slotsToMove, toWriter.currentGroup)
            // Moving both source gaps past the range makes the logical positions index through
            // sourceGroupsEnd equal their array addresses. One block copy for groups and one
            // arraycopy for slots then suffice.
            if (fromWriter.groupGapStart < sourceGroupsEnd) {
                fromWriter.moveGroupGapTo(sourceGroupsEnd)
            }
            if (fromWriter.slotsGapStart < sourceSlotsEnd) {
                fromWriter.moveSlotGapTo(sourceSlotsEnd, sourceGroupsEnd)
            }
            val groups = toWriter.groups
            val currentGroup = toWriter.currentGroup
            val sourceGroups = fromWriter.groups
            val destAddress = currentGroup * 5
            // The raw records are copied unchanged. Their parent and data-anchor fields still hold
            // source-relative values and are rewritten below.
            CommonFunctions.copyIntRange(destAddress, index * 5, sourceGroupsEnd * 5, sourceGroups, groups)
            val slots = toWriter.slots
            val currentSlot = toWriter.currentSlot
            System.arraycopy(fromWriter.slots, sourceSlotsStart, slots, currentSlot, slotsToMove)
            val parent = toWriter.parent
            // The subtree root takes the destination parent directly. Descendants keep their
            // internal structure and are shifted by parentDelta instead.
            groups[destAddress + 2] = parent
            // parentDelta converts a source index into a destination index. For example, moving
            // index 10 to currentGroup 3 gives -7, so a child whose parent field was 10 now holds
            // 3.
            val parentDelta = currentGroup - index
            val moveEnd = currentGroup + groupsToMove
            // dataIndexDelta maps each copied data index onto its new slot position, measured from
            // the root's copied data index to currentSlot.
            val dataIndexDelta = currentSlot - toWriter.dataIndexAt(currentGroup, groups)
            var slotsGapOwner = toWriter.slotsGapOwner
            val slotsGapLen = toWriter.slotsGapLen
            val slotsCapacity = slots.size
            // Each moved group's data anchor is re-encoded against the destination slot gap.
            // Groups after slotsGapOwner are encoded with gap start 0, the others with
            // slotsGapStart. slotsGapOwner moves forward by one whenever it equals the group just
            // processed.
            for (group in currentGroup until moveEnd) {
                if (group != currentGroup) {
                    groups[group * 5 + 2] += parentDelta
                }
                val newDataIndex = toWriter.dataIndexAt(group, groups) + dataIndexDelta
                val gapStart = if (slotsGapOwner < group) 0 else toWriter.slotsGapStart
                groups[group * 5 + 4] =
                    SlotTableWriter.dataIndexToDataAnchor(newDataIndex, gapStart, slotsGapLen, slotsCapacity)
                if (group == slotsGapOwner) {
                    slotsGapOwner++
                }
            }
            // The advanced owner is written back, so later anchor encodings on toWriter agree with
            // the ones just written.
            toWriter.slotsGapOwner = slotsGapOwner
            // The anchors inside the moved range are taken as the run between the positions
            // locationOf returns for the range start and the range end.
            val startAnchors = AnchorSearch.locationOf(fromWriter.anchors, index, fromWriter.groupsSize())
            val endAnchors = AnchorSearch.locationOf(fromWriter.anchors, sourceGroupsEnd, fromWriter.groupsSize())
            val movedAnchors: List<*>
            if (startAnchors < endAnchors) {
                val sourceAnchors = fromWriter.anchors
                val anchors = ArrayList<GroupAnchor>(endAnchors - startAnchors)
                movedAnchors = anchors
                for (i in startAnchors until endAnchors) {
                    val anchor = sourceAnchors[i] as GroupAnchor
                    // The same anchor objects are shifted by parentDelta and moved across, not
                    // recreated, so anyone still holding one of them sees its new location.
                    anchor.location += parentDelta
                    anchors.add(anchor)
                }
                val insertAt = AnchorSearch.locationOf(toWriter.anchors, toWriter.currentGroup, toWriter.groupsSize())
                toWriter.anchors.addAll(insertAt, anchors)
                // Because the anchors leave the source here, a later removal of the source range
                // should find none there.
                sourceAnchors.subList(startAnchors, endAnchors).clear()
            } else {
                movedAnchors = EmptyListHolder.INSTANCE
            }
            // Source information follows its anchor. Each entry moves from the source map to the
            // target map, and only when both writers have such a map.
            if (!movedAnchors.isEmpty()) {
                val sourceInfo = fromWriter.sourceInformationMap
                val targetInfo = toWriter.sourceInformationMap
                if (sourceInfo != null && targetInfo != null) {
                    val size = movedAnchors.size
                    for (i in 0 until size) {
                        val info = sourceInfo.get(movedAnchors[i] as GroupAnchor) as GroupSourceInfo?
                        if (info != null) {
                            sourceInfo.remove(movedAnchors[i] as GroupAnchor)
                            targetInfo.put(movedAnchors[i] as GroupAnchor, info)
                        }
                    }
                }
            }
            toWriter.fixParentAnchorsFor(parent)
            val sourceParent = fromWriter.parentOf(index, fromWriter.groups)
            val anchorsRemoved: Boolean
            // There are three removal modes. The source copy can be kept. The cursor can be walked
            // into the parent and used with removeGroup, so its own bookkeeping stays consistent.
            // Or groups and slots can be removed directly by range without touching the cursor.
            if (!removeSourceGroup) {
                anchorsRemoved = false
            } else if (updateFromCursor) {
                val hasParent = sourceParent >= 0
                if (hasParent) {
                    // The cursor enters the source parent before advancing to index. The matching
                    // skipToGroupEnd and endGroup pairs afterwards close both levels it opened.
                    fromWriter.startGroup()
                    fromWriter.advanceBy(sourceParent - fromWriter.currentGroup)
                    fromWriter.startGroup()
                }
                fromWriter.advanceBy(index - fromWriter.currentGroup)
                anchorsRemoved = fromWriter.removeGroup()
                if (hasParent) {
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                }
            } else {
                anchorsRemoved = fromWriter.removeGroups(index, groupsToMove)
                fromWriter.removeSlots(sourceSlotsStart, slotsToMove, index - 1)
            }
            // The anchors in the range were already transferred above, so a removal that still
            // reports removed anchors is reported as an error.
            if (anchorsRemoved) {
                RuntimeErrors.report("Unexpectedly removed anchors")
            }
            // Field 1 either has bit 0x40000000 set, which counts the root as one node, or holds a
            // node count in its low 26 bits. For example, a non-node group carrying count 3 adds 3
            // to toWriter.nodeCount.
            val nodeCount = toWriter.nodeCount
            val groupInfo = groups[destAddress + 1]
            toWriter.nodeCount = nodeCount + (if ((0x40000000 and groupInfo) != 0) 1 else groupInfo and 0x3ffffff)
            // With updateToCursor set, the destination cursor lands just after the inserted
            // subtree and its slots.
            if (updateToCursor) {
                toWriter.currentGroup = moveEnd
                toWriter.currentSlot = currentSlot + slotsToMove
            }
            if (hasMarks) {
                toWriter.updateContainsMarkFor(parent)
            }
            return movedAnchors
        }

        // Runs the caller's configuration on a fresh NavOptionsSpec, copies the result into the
        // spec's builder, then builds NavigationOptions from that builder. A popUpTo route object
        // takes priority over a numeric popUpToId. Its id is the hash of the serializer for the
        // route's class, so two route objects of the same class yield the same id.
        @JvmStatic
        fun buildNavOptions(configure: SingleArgCallback): NavigationOptions {
            val spec = NavOptionsSpec()
            configure.invoke(spec)
            val singleTop = spec.launchSingleTop
            val draft = spec.builder
            draft.singleTop = singleTop
            draft.restoreState = spec.restoreState
            val route = spec.popUpToRoute
            if (route != null) {
                val inclusive = spec.inclusive
                val saveState = spec.saveState
                draft.popUpToRoute = route
                draft.popUpToId =
                    UiFunctions.hashOfSerializer(ExtraFunctions.serializerFor(ClassRefs.kotlinClass(route.javaClass)))
                draft.inclusive = inclusive
                draft.saveState = saveState
            } else {
                val popUpToId = spec.popUpToId
                val inclusive = spec.inclusive
                val saveState = spec.saveState
                draft.popUpToId = popUpToId
                draft.inclusive = inclusive
                draft.saveState = saveState
            }
            val popRoute = draft.popUpToRoute
            val singleTopFlag = draft.singleTop
            val restore = draft.restoreState
            // In the route case the result carries both the hashed id and popUpToRoute itself. In
            // the id case only the numeric id is set.
            if (popRoute != null) {
                val inclusive = draft.inclusive
                val saveState = draft.saveState
                val enterAnim = draft.enterAnim
                val exitAnim = draft.exitAnim
                val routeId =
                    UiFunctions.hashOfSerializer(ExtraFunctions.serializerFor(ClassRefs.kotlinClass(popRoute.javaClass)))
                val options = NavigationOptions(singleTopFlag, restore, routeId, inclusive, saveState, enterAnim, exitAnim)
                options.popUpToRoute = popRoute
                return options
            }
            val popUpToId = draft.popUpToId
            val inclusive = draft.inclusive
            val saveState = draft.saveState
            val enterAnim = draft.enterAnim
            val exitAnim = draft.exitAnim
            return NavigationOptions(singleTopFlag, restore, popUpToId, inclusive, saveState, enterAnim, exitAnim)
        }

        // count selects the plural form of R.plurals.days, and formatArgs fill its placeholders.
        // The count appears in the text only if the caller also passes it among formatArgs.
        // Resources are read from the composition local.
        @JvmStatic
        fun daysQuantityString(count: Int, formatArgs: Array<Any?>, composer: UiComposer): String {
            return (composer.consume(AndroidLocals.RESOURCES) as Resources)
                .getQuantityString(R.plurals.days, count, *formatArgs)
        }

        // Returns the current CompositionResultState for a raw-resource spec during composition. A
        // state holder is remembered per spec, the task fetch is remembered under the same keys,
        // and a launched effect keyed on the spec and the default cache key runs
        // CompositionLoadEffect with that holder. The returned value is whatever the holder
        // contains in this composition.
        @JvmStatic
        fun rememberComposition(spec: RawResCompositionSpec, composer: UiComposer): CompositionResultState {
            composer.startReplaceableGroup(-1248473602)
            val retryBlock = RetryLambda(3, null, 2)
            val context = composer.consume(AndroidLocals.CONTEXT) as Context
            composer.startReplaceableGroup(1388713953)
            val specChanged = composer.changed(spec)
            var stateValue = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // A new spec resets the holder to an empty CompositionResultState instead of keeping
            // the previous spec's result.
            if (specChanged || stateValue === empty) {
                stateValue = ComposeHelpers.stateOf(CompositionResultState())
                composer.updateRememberedValue(stateValue)
            }
            val resultState = stateValue as MutableStateHolder
            composer.endGroup(false)
            composer.startReplaceableGroup(1388714244)
            val keyChanged = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
            var taskValue = composer.rememberedValue()
            // The fetch is repeated only when the spec or the key changes, so recomposition with
            // the same spec reuses the remembered task.
            if (keyChanged || taskValue === empty) {
                taskValue = fetchLottieComposition(context, spec, "__LottieInternalDefaultCacheKey__")
                composer.updateRememberedValue(taskValue)
            }
            val task = taskValue as CompositionTask?
            composer.endGroup(false)
            ComposeHelpers.launchedEffectTwoKeys(
                spec,
                "__LottieInternalDefaultCacheKey__",
                CompositionLoadEffect(retryBlock, context, spec, resultState, null),
                composer,
            )
            val value = resultState.getValue() as CompositionResultState
            composer.endGroup(false)
            return value
        }

        // Remembers a ScrollPosition through rememberSaveable with ScrollPosition.SAVER, so it can
        // be restored from saved state. The factory is remembered as well and is not recreated on
        // each recomposition.
        @JvmStatic
        fun rememberScrollPosition(composer: UiComposer): ScrollPosition {
            val inputs = arrayOf<Any?>()
            val changed = composer.changedInt(0)
            var initValue = composer.rememberedValue()
            if (changed || initValue === ComposerConstants.EMPTY) {
                initValue = ScrollStateInit(1)
                composer.updateRememberedValue(initValue)
            }
            val factory = initValue as NoArgCallback
            return SharedComposeUtils.rememberSaveable(inputs, ScrollPosition.SAVER, factory, composer, 0) as ScrollPosition
        }

        // Removes expectedValue under key and reports whether anything was removed. A key holds
        // either one value or a ValueSet. For a set, the value is removed from it, and the key is
        // dropped once the set becomes empty. For a single value, == decides. For example, with K
        // holding {a, b}, removing a leaves {b} and keeps K; removing b next empties the set and
        // drops K.
        @JvmStatic
        fun removeMatchingValue(
            map: MultiValueMap,
            key: Any?,
            expectedValue: Any?,
        ): Boolean {
            // A missing key, or a key mapped to null, returns false without changing the map.
            val currentVal = map.lookup(key) ?: return false
            if (currentVal is ValueSet) {
                val removed = currentVal.removeValue(expectedValue)
                if (removed && currentVal.isEmpty()) {
                    map.removeKey(key)
                }
                return removed
            }
            if (currentVal == expectedValue) {
                map.removeKey(key)
                return true
            }
            return false
        }

        // Removes expectedVal under every key in one pass over the metadata words, one byte per
        // slot and eight slots per word. Single values match by identity (===), unlike
        // removeMatchingValue's equality. Sets lose the value, and their key is removed only once
        // the set is empty, so keys whose set still holds other values remain.
        @JvmStatic
        fun removeValueFromAll(
            map: MultiValueMap,
            expectedVal: Any?,
        ) {
            val metadata = map.metadata
            // Only words 0 through size - 2 are scanned; an empty or one-word metadata array ends
            // the call at once.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var word = metadata[i]
                    // Each metadata byte below 0x80 marks an occupied slot.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // slotCount is 8 for every word before the last and 7 for the last one.
                        // For i below lastIndex the difference is negative, its inverse is
                        // non-negative and the shift gives 0. At i == lastIndex the difference is
                        // 0, its inverse is -1, the shift gives 1, and 8 - 1 is 7.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // Only the low byte of word is tested. Shifting by 8 after each slot
                            // brings the next slot's byte down.
                            if ((0xffL and word) < 128L) {
                                // The slot index is the word index times 8 plus the byte position;
                                // for example, byte 3 of word 2 is slot 19.
                                val index = (i shl 3) + slot
                                val key = map.keySlots[index]
                                val currentVal = map.valueSlots[index]
                                val matches: Boolean
                                if (currentVal is ValueSet) {
                                    currentVal.removeValue(expectedVal)
                                    matches = currentVal.isEmpty()
                                } else {
                                    matches = currentVal === expectedVal
                                }
                                if (matches) {
                                    map.removeAt(index)
                                }
                            }
                            word = word shr 8
                        }
                        // A short count occurs only on the last word, so the scan stops after it.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }

        // Reads the string through the Resources supplied by the composition local rather than
        // through a captured Context.
        @JvmStatic
        fun stringResource(id: Int, composer: UiComposer): String {
            return (composer.consume(AndroidLocals.RESOURCES) as Resources).getString(id)
        }

        // Same lookup as stringResource, with formatArgs spread into getString's format arguments.
        @JvmStatic
        fun formattedStringResource(id: Int, formatArgs: Array<Any?>, composer: UiComposer): String {
            return (composer.consume(AndroidLocals.RESOURCES) as Resources).getString(id, *formatArgs)
        }

        // Renders a float rounded to one decimal place, and spells out NaN and the two infinities.
        // j23 is max(1, 0), which is 1, so fPow is 10 and the j23 > 0 branch is the one taken.
        @JvmStatic
        fun formatFloat(f5: Float): String {
            if (java.lang.Float.isNaN(f5)) {
                return "NaN"
            }
            if (java.lang.Float.isInfinite(f5)) {
                return if (f5 < 0.0f) "-Infinity" else "Infinity"
            }
            val j23: Int = Math.max(1, 0)
            val fPow =
                Math.pow(10.0, j23.toDouble())
                    .toFloat()
            val scaled = f5 * fPow
            val truncated = scaled.toInt()
            // Rounds half up on the scaled value. For example, 1.26f scales to 12.6, truncates to
            // 12, and the remainder 0.6 is at least 0.5, so it becomes 13, and 13 / 10 gives 1.3.
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / fPow
            return if (j23 > 0) {
                rounded.toString()
            } else {
                rounded.toInt().toString()
            }
        }

        // Chains three modifiers onto the given one: a vertical clip for scrollable content, a
        // ScrollableElement driven by scrollPosition and its interaction source with vertical
        // orientation, and a ScrollLayoutElement bound to the same scroll position. Gesture
        // handling and layout offset both read that one ScrollPosition.
        @JvmStatic
        fun verticalScroll(modifier: UiModifier, scrollPosition: ScrollPosition): UiModifier {
            val interactionSource = scrollPosition.interactionSource
            return modifier.then(ClipModifiers.clipScrollable(EmptyModifier.INSTANCE, ClipDefaults.VERTICAL))
                .then(
                    ScrollableElement(
                        null,
                        null,
                        null,
                        interactionSource,
                        ScrollOrientation.Vertical,
                        scrollPosition,
                        true,
                        true,
                    ),
                )
                .then(ScrollLayoutElement(scrollPosition))
        }

        // Installs the thread-context values for countOrElement, then calls the block with
        // receiver and a StackFrameContinuation that wraps completion and the context. The
        // previous values are restored in finally, so they are restored whether the block returns
        // a value, returns the suspension marker or throws.
        @JvmStatic
        fun runWithThreadContext(
            context: CoroutineContext,
            receiver: Any?,
            countOrElement: Any?,
            block: TwoArgCallback?,
            completion: Continuation<Any?>,
        ): Any? {
            val oldValue = ThreadContextUtils.update(context, countOrElement)
            val result = try {
                val frame = StackFrameContinuation(completion, context)
                if (block == null) {
                    CoroutineIntrinsics.invokeWrapped(block, receiver, frame)
                } else {
                    block.invoke(receiver, frame)
                }
            } finally {
                // Restoring takes the exact value returned by update; calling update and restore
                // in another order or with another value would leave the thread's context wrong.
                ThreadContextUtils.restore(context, oldValue)
            }
            return result
        }

        // Chooses a DEM helper from the concrete type of the parameters' DEM. GCM parameters get
        // AesGcmDemHelper, and HMAC and SIV parameters both get GenericDemHelper. Any other type
        // throws GeneralSecurityException, whose message includes the parameters' text.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createDemHelper(parameters: EciesParams): DemHelper {
            val demParameters = parameters.demParameters
            if (demParameters is GcmDemParams) {
                return AesGcmDemHelper(demParameters)
            }
            if (demParameters is HmacDemParams) {
                return GenericDemHelper(demParameters)
            }
            if (demParameters !is SivDemParams) {
                throw GeneralSecurityException("Unsupported DEM parameters: " + demParameters.toString())
            }
            return GenericDemHelper(demParameters)
        }

        // Dialog entry point. It computes change bits for each parameter, substitutes theme values
        // for parameters flagged in defaults, hands everything to AlertDialogContent.render, and
        // registers AlertDialogRestarter. Each parameter owns a small bit group in changed. When
        // the caller left a group at 0, the code asks the composer and writes that group's changed
        // value (4, 32, 2048 and so on) or its same value (2, 16, 1024 and so on).
        @JvmStatic
        fun alertDialog(
            onDismissRequest: NoArgCallback,
            confirmButton: ComposableBlock,
            modifier: UiModifier,
            dismissButton: TwoArgCallback?,
            icon: TwoArgCallback?,
            title: TwoArgCallback?,
            text: TwoArgCallback?,
            shape: ShapeValue,
            containerColor: Long,
            iconContentColor: Long,
            titleContentColor: Long,
            textContentColor: Long,
            properties: DialogOptions,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(94478519)
            // For example, if changed & 6 is 0 for onDismissRequest, a new instance yields 4 and
            // the same instance yields 2, and the caller's bits are then ORed back in.
            val dirty0 = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            var dirty = (if ((changed and 0x30) == 0) {
                dirty0 or (if (composer.changedInstance(confirmButton)) 32 else 16)
            } else {
                dirty0
            }) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(dismissButton)) 2048 else 1024)
            }
            // Bit 0x10 of defaults marks icon as defaulted. Its group is then filled with 0x6000
            // without a change check, and icon becomes null in the defaults pass.
            val iconDefault = defaults and 0x10
            var iconValue = icon
            if (iconDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(icon)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(title)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(text)) 1048576 else 524288)
            }
            var shapeValue = shape
            if ((0xc00000 and changed) == 0) {
                // A defaulted shape (defaults bit 0x80) is not compared at all; its group takes
                // the same value 4194304.
                dirty = dirty or (if ((defaults and 0x80) == 0 && composer.changed(shape)) 8388608 else 4194304)
            }
            var container = containerColor
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or
                    (if ((defaults and 0x100) == 0 && composer.changedLong(containerColor)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or 0x10000000
            }
            var iconColor = iconContentColor
            var titleColor = titleContentColor
            var textColor = textContentColor
            // dirty1 holds the groups that do not fit in the first word. Only textContentColor is
            // compared here; the other bits are fixed.
            val dirty1 = (if ((defaults and 0x800) == 0 && composer.changedLong(textContentColor)) 32 else 16) or 0xd82
            val modifierValue: UiModifier
            val propertiesValue: DialogOptions
            // shouldExecute receives bit 0 of dirty and whether any compared group differs from
            // its same value. 306783378 is 0x12492492, which is 2 in each three-bit group, and
            // 1170 is 0x492, so the pair matches only when every compared parameter reported same.
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170,
                )
            ) {
                composer.startDefaults()
                val finalDirty: Int
                var finalDirty1: Int
                // Bit 0 of changed, with defaults still valid, means the defaults were computed
                // earlier. The caller's values are kept, and only the groups of defaulted
                // parameters are cleared.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    finalDirty = (if ((defaults and 0x100) != 0) dirty and 0xf1ffffff.toInt() else dirty) and
                        0x8fffffff.toInt()
                    finalDirty1 = dirty1 and 0xe.inv()
                    if ((defaults and 0x800) != 0) {
                        finalDirty1 = 3456
                    }
                    modifierValue = modifier
                    propertiesValue = properties
                } else {
                    // Otherwise the defaults pass runs. For each defaults bit that is set, the
                    // value comes from a theme token resolved through the composer, and that
                    // parameter's dirty group is cleared.
                    iconValue = if (iconDefault != 0) null else iconValue
                    if ((defaults and 0x80) != 0) {
                        shapeValue = ShapeTokens.resolve(SharedComposeUtils.DIALOG_SHAPE, composer)
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if ((defaults and 0x100) != 0) {
                        container = ColorLocals.resolveColor(SharedComposeUtils.DIALOG_CONTAINER_COLOR, composer)
                        dirty = dirty and 0xf1ffffff.toInt()
                    }
                    iconColor = ColorLocals.resolveColor(SharedComposeUtils.DIALOG_ICON_COLOR, composer)
                    finalDirty = dirty and 0x8fffffff.toInt()
                    titleColor = ColorLocals.resolveColor(SharedComposeUtils.DIALOG_TITLE_COLOR, composer)
                    finalDirty1 = dirty1 and 0xe.inv()
                    if ((defaults and 0x800) != 0) {
                        textColor = ColorLocals.resolveColor(SharedComposeUtils.DIALOG_TEXT_COLOR, composer)
                        finalDirty1 = 3456
                    }
                    propertiesValue = DialogOptions(7)
                    modifierValue = EmptyModifier.INSTANCE
                }
                composer.endDefaults()
                // The forwarded flags drop bit 0 of the first word and keep the low 13 bits of the
                // second, minus the bits cleared above.
                AlertDialogContent.render(
                    onDismissRequest, confirmButton, modifierValue, dismissButton, iconValue, title, text,
                    shapeValue, container, iconColor, titleColor, textColor, propertiesValue, composer,
                    finalDirty and 0x7ffffffe, finalDirty1 and 0x1ffe,
                )
            } else {
                composer.skipToGroupEnd()
                modifierValue = modifier
                propertiesValue = properties
            }
            // When a restart scope exists, it gets a restarter that reruns this function with the
            // resolved values and the original changed and defaults.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AlertDialogRestarter(
                    onDismissRequest, confirmButton, modifierValue, dismissButton, iconValue, title, text,
                    shapeValue, container, iconColor, titleColor, textColor, propertiesValue, changed, defaults, 1,
                )
            }
        }

        // Intro screen before a Bluetooth scan. It remembers a granted callback that wraps
        // onPermissionsGranted and a denied callback that captures the context, then remembers a
        // permission state for the scan permission set. The layout is a centered, scrollable,
        // padded column with an image, a bold headline, a description limited to 500 wide, and a
        // button whose action is built from the permission state.
        @JvmStatic
        fun bluetoothSearchIntro(onPermissionsGranted: SingleArgCallback, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-694926161)
            val dirty = changed or (if (composer.changedInstance(onPermissionsGranted)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.consume(AndroidLocals.CONTEXT) as Context
                // (dirty & 0xe) == 4 is the changed value of the callback's group, so the wrapper
                // is rebuilt only when a new callback instance arrives.
                val callbackChanged = (dirty and 0xe) == 4
                var grantedValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (callbackChanged || grantedValue === empty) {
                    grantedValue = CallbackWrapper(onPermissionsGranted, 12)
                    composer.updateRememberedValue(grantedValue)
                }
                val onGranted = grantedValue as NoArgCallback
                val contextChanged = composer.changedInstance(context)
                var deniedValue = composer.rememberedValue()
                // The denied action captures the context, so it is rebuilt when the context
                // instance changes.
                if (contextChanged || deniedValue === empty) {
                    deniedValue = ContextAction(context, 7)
                    composer.updateRememberedValue(deniedValue)
                }
                val onDenied = deniedValue as NoArgCallback
                val permissions = PermissionSets.SCAN_PERMISSIONS
                // The permission helper receives a copy of the shared SCAN_PERMISSIONS array
                // rather than the array itself.
                val permissionsState =
                    ExtraFunctions.rememberPermissions(permissions.copyOf(), onGranted, onDenied, composer, 0)
                val base = EmptyModifier.INSTANCE
                val columnModifier = PaddingModifiers.padding(
                    verticalScroll(SizeModifiers.fillMaxSize(base, 1.0f), rememberScrollPosition(composer)),
                    16.0f,
                )
                val horizontalAlign = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.CENTER, horizontalAlign, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeSetters.factory
                // This is the node emission sequence used throughout the file: start a reusable
                // node, create it when inserting or reuse the existing one, then set measure
                // policy, composition locals, key hash and modifier. The matching endGroup(true)
                // closes the node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.measurePolicy, composer, columnPolicy)
                NodeUpdater.set(NodeSetters.localMap, composer, localMap)
                NodeUpdater.set(NodeSetters.keyHash, composer, keyHash)
                NodeUpdater.reconcile(composer, NodeSetters.hashApplier)
                NodeUpdater.set(NodeSetters.modifier, composer, materialized)
                val imageModifier = SizeModifiers.size(base, 300.0f)
                ImageComponents.image(
                    PainterLoader.painter(R.drawable.happy_cat, 6, composer),
                    stringResource(R.string.bluetooth_search, composer),
                    imageModifier,
                    null,
                    composer,
                    384,
                    120,
                )
                val title = stringResource(R.string.bluetooth_search_welcome_title, composer)
                val typography = TypographyLocals.LOCAL
                val headlineStyle = (composer.consume(typography) as TypeScale).headline
                TextComponents.text(
                    title, null, 0L, 0L, FontWeights.BOLD, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    headlineStyle, composer, 1572864, 0, 129982,
                )
                LayoutPrimitives.spacer(composer, SizeModifiers.height(base, 16.0f))
                val descriptionModifier = SizeModifiers.widthRange(base, 0.0f, 500.0f, 1)
                val description = stringResource(R.string.bluetooth_search_welcome_description, composer)
                val bodyStyle = (composer.consume(typography) as TypeScale).body
                TextComponents.text(
                    description, descriptionModifier, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    bodyStyle, composer, 48, 0, 130044,
                )
                LayoutPrimitives.spacer(composer, SizeModifiers.height(base, 32.0f))
                // The request action is rebuilt whenever the permission state instance changes, so
                // the button never calls into an old state.
                val stateChanged = composer.changedInstance(permissionsState)
                var requestValue = composer.rememberedValue()
                if (stateChanged || requestValue === empty) {
                    requestValue = PermissionRequestAction(permissionsState, 3)
                    composer.updateRememberedValue(requestValue)
                }
                ComposeHelpers.primaryButton(
                    requestValue as NoArgCallback, null, false, R.string.start_scan, null, null, null, composer, 0, 246,
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IntroRestarter(changed, 1, onPermissionsGranted)
            }
        }

        // Drawing surface built from unkeyed remembered objects: a coroutine scope, three lists
        // and a state holding a pair of offsets, each created on first composition only. A
        // DrawingHandler receives all three lists, the bounds state, the controller and the scope
        // for pointer input. A DrawingPainter draws from the bounds state, the active and finished
        // lists and both colors.
        @JvmStatic
        fun drawingCanvas(
            modifier: UiModifier,
            primaryColor: Long,
            secondaryColor: Long,
            controller: DrawingController,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1821824692)
            val dirty0 = if ((changed and 0x1c00) == 0) {
                (if (composer.changedLong(primaryColor)) 2048 else 1024) or changed
            } else {
                changed
            }
            val dirty1 = if ((0x70000 and changed) == 0) {
                dirty0 or (if (composer.changedLong(secondaryColor)) 131072 else 65536)
            } else {
                dirty0
            }
            val dirty = dirty1 or (if (composer.changed(controller)) 536870912 else 268435456)
            // The mask 0x5b6db6db selects the checked groups. Equality with 306783378 means each
            // reported same, and the composer must also be skipping before the body is skipped.
            if ((dirty and 0x5b6db6db) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                var scopeValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // These remember calls have no keys, so each value is built on first composition
                // and then reused unchanged.
                if (scopeValue === empty) {
                    val scope = ComposeHelpers.compositionScope(composer)
                    val holder = ScopeHolder(scope)
                    composer.updateRememberedValue(holder)
                    scopeValue = holder
                }
                composer.endGroup(false)
                val coroutineScope = (scopeValue as ScopeHolder).scope
                composer.endGroup(false)
                composer.startReplaceableGroup(-492369756)
                var activeValue = composer.rememberedValue()
                if (activeValue === empty) {
                    activeValue = ArrayList<Any?>()
                    composer.updateRememberedValue(activeValue)
                }
                composer.endGroup(false)
                val activeItems = activeValue as List<*>
                composer.startReplaceableGroup(-492369756)
                var boundsValue = composer.rememberedValue()
                if (boundsValue === empty) {
                    boundsValue = ComposeHelpers.stateOf(
                        PointPair(GeometryFunctions.offset(0.0f, 0.0f), GeometryFunctions.offset(0.0f, 0.0f)),
                    )
                    composer.updateRememberedValue(boundsValue)
                }
                composer.endGroup(false)
                val boundsState = boundsValue as MutableStateHolder
                composer.startReplaceableGroup(-492369756)
                var finishedValue = composer.rememberedValue()
                if (finishedValue === empty) {
                    finishedValue = ArrayList<Any?>()
                    composer.updateRememberedValue(finishedValue)
                }
                composer.endGroup(false)
                val finishedItems = finishedValue as List<*>
                composer.startReplaceableGroup(-492369756)
                var pendingValue = composer.rememberedValue()
                if (pendingValue === empty) {
                    pendingValue = ArrayList<Any?>()
                    composer.updateRememberedValue(pendingValue)
                }
                composer.endGroup(false)
                val pendingItems = pendingValue as List<*>
                // The handler is rebuilt on every run, but the lists and state it receives are the
                // remembered ones, so drawing data gathered earlier is kept.
                val handler = DrawingHandler(activeItems, pendingItems, controller, coroutineScope, boundsState, finishedItems)
                val handlerLambda = HandlerLambda(handler, 3)
                CanvasComponents.canvas(
                    modifier.then(InputModifier(handlerLambda)),
                    DrawingPainter(boundsState, secondaryColor, activeItems, primaryColor, finishedItems),
                    composer,
                    0,
                )
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = DrawingRestarter(modifier, primaryColor, secondaryColor, controller, changed)
        }

        // Shows a loading indicator or the device details inside a top-start box, depending on the
        // screen state. A state that is neither LoadingState nor DeviceDetails ends in
        // noBranchMatched after its empty replace group.
        @JvmStatic
        fun deviceSettingsContent(
            state: DeviceScreenState,
            modifier: UiModifier,
            onNameChange: SingleArgCallback,
            onColorChange: SingleArgCallback,
            onDelete: NoArgCallback,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1432811231)
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or 0x30 or
                (if (composer.changedInstance(onNameChange)) 256 else 128) or
                (if (composer.changedInstance(onColorChange)) 2048 else 1024) or
                (if (composer.changedInstance(onDelete)) 16384 else 8192)
            val modifierValue: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // deviceDetails has no modifier parameter, so the callback groups are shifted down
                // by three bits. For example, onNameChange changed is 256 here and becomes 32
                // after shr 3, the changed value of deviceDetails' onNameChange group.
                val shifted = dirty shr 3
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val base = EmptyModifier.INSTANCE
                val materialized = ModifierMaterializer.materialize(composer, base)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.measurePolicy, composer, boxPolicy)
                NodeUpdater.set(NodeSetters.localMap, composer, localMap)
                NodeUpdater.set(NodeSetters.keyHash, composer, keyHash)
                NodeUpdater.reconcile(composer, NodeSetters.hashApplier)
                NodeUpdater.set(NodeSetters.modifier, composer, materialized)
                // The state is compared by equality with the single LoadingState instance, and
                // each branch opens its own replace group.
                if (state == LoadingState.INSTANCE) {
                    composer.startReplaceGroup(914396079)
                    CommonFunctions.loadingIndicator(0, 1, composer, null)
                    composer.endGroup(false)
                } else {
                    if (state !is DeviceDetails) {
                        composer.startReplaceGroup(914394478)
                        composer.endGroup(false)
                        BranchErrors.noBranchMatched()
                        return
                    }
                    composer.startReplaceGroup(-1718416671)
                    deviceDetails(
                        state, onNameChange, onColorChange, onDelete, composer,
                        (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                    )
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                modifierValue = base
            } else {
                composer.skipToGroupEnd()
                modifierValue = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock =
                    DeviceContentRestarter(state, modifierValue, onNameChange, onColorChange, onDelete, changed, 2)
            }
        }

        // Renders the device name, brand, id and added date. Below them is a row with a name field
        // and a clickable color swatch that opens a color-picker dialog. For any device other than
        // the current one, it adds an explanation and a delete button guarded by a confirmation
        // dialog. The picker edits a remembered color state, and confirming passes that state to
        // onColorChange through ColorConfirmAction.
        @JvmStatic
        fun deviceDetails(
            device: DeviceDetails,
            onNameChange: SingleArgCallback,
            onColorChange: SingleArgCallback,
            onDelete: NoArgCallback,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(649199867)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(device)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNameChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onColorChange)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDelete)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val focusController = composer.consume(PlatformLocals.FOCUS_MANAGER) as FocusController
                val color = device.color
                val shifted = dirty shr 3
                // Unkeyed remember: the picker's color state is seeded from device.color on first
                // composition only. The swatch itself reads device.color directly on every run.
                var colorStateValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (colorStateValue === empty) {
                    val initialColor = ExtraFunctions.colorOf(color)
                    colorStateValue = ComposeHelpers.stateOf(ColorValue(initialColor))
                    composer.updateRememberedValue(colorStateValue)
                }
                val colorState = colorStateValue as MutableStateHolder
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = ComposeHelpers.compositionScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                // The remembered scope is created once and passed to the remembered
                // ColorPickerController.
                val coroutineScope = scopeValue as CoroutineScope
                var pickerValue = composer.rememberedValue()
                if (pickerValue === empty) {
                    pickerValue = ColorPickerController(coroutineScope)
                    composer.updateRememberedValue(pickerValue)
                }
                val picker = pickerValue as ColorPickerController
                val okText = stringResource(android.R.string.ok, composer)
                val cancelText = stringResource(android.R.string.cancel, composer)
                val pickerContent =
                    ComposableFactory.rememberBlock(1175001153, ColorPickerContent(color, picker, colorState), composer)
                // Decides from onColorChange's group, shifted down by three, whether to rebuild
                // the confirm action. An undecided group (0) gives 0 xor 48 = 48, above 32, so the
                // composer is asked. The same value 16 gives 32, and 16 & 48 is not 32, so the old
                // action is kept. The changed value 32 matches the second test.
                val confirmChanged = (((shifted and 0x70) xor 0x30) > 32 && composer.changed(onColorChange)) ||
                    (shifted and 0x30) == 32
                var confirmValue = composer.rememberedValue()
                if (confirmChanged || confirmValue === empty) {
                    confirmValue = ColorConfirmAction(0, onColorChange, colorState)
                    composer.updateRememberedValue(confirmValue)
                }
                // The picker dialog has an empty title and uses the platform ok and cancel strings
                // as its button labels.
                val colorDialogState = DialogFactory.rememberContentDialog(
                    pickerContent, "", null, okText, confirmValue as NoArgCallback, cancelText, null, composer, 54, 68,
                )
                val scrollPosition = rememberScrollPosition(composer)
                val base = EmptyModifier.INSTANCE
                val columnModifier = verticalScroll(base, scrollPosition)
                val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.TOP, Alignments.START_HORIZONTAL, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.measurePolicy
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                val setLocals = NodeSetters.localMap
                NodeUpdater.set(setLocals, composer, localMap)
                val setKeyHash = NodeSetters.keyHash
                NodeUpdater.set(setKeyHash, composer, keyHash)
                val applyHash = NodeSetters.hashApplier
                NodeUpdater.reconcile(composer, applyHash)
                val setModifier = NodeSetters.modifier
                NodeUpdater.set(setModifier, composer, materialized)
                TextComponents.text(
                    device.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(TypographyLocals.LOCAL) as TypeScale).title, composer, 0, 0, 131070,
                )
                TextComponents.text(
                    formattedStringResource(R.string.device_brand, arrayOf(device.brand), composer),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
                TextComponents.text(
                    formattedStringResource(R.string.device_id, arrayOf(device.deviceId), composer),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
                TextComponents.text(
                    formattedStringResource(R.string.added_date, arrayOf(device.addedDate), composer),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
                LayoutPrimitives.spacer(composer, SizeModifiers.height(base, 30.0f))
                val fillWidth = SizeModifiers.FILL_WIDTH
                val verticalAlign = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowLayouts.rowPolicy(Arrangements.START, verticalAlign, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowModifier = ModifierMaterializer.materialize(composer, fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, rowLocals)
                NodeHashHelper.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyHash)
                NodeUpdater.set(setModifier, composer, rowModifier)
                val nameWeight = WeightModifier(1.0f, true)
                val name = device.name
                val nameError = device.nameError
                val errorText: String?
                if (nameError == null) {
                    composer.startReplaceGroup(-1389881002)
                    composer.endGroup(false)
                    errorText = null
                } else {
                    composer.startReplaceGroup(-2123044853)
                    errorText = nameError.resolve(composer)
                    composer.endGroup(false)
                }
                val keyboardConfig = KeyboardConfig(1, 7, 114)
                val focusChanged = composer.changedInstance(focusController)
                var doneValue = composer.rememberedValue()
                if (focusChanged || doneValue === empty) {
                    // The keyboard done callback wraps the focus controller and is rebuilt when
                    // that instance changes.
                    doneValue = FocusClearAction(focusController, 2)
                    composer.updateRememberedValue(doneValue)
                }
                val onDone = doneValue as SingleArgCallback
                val keyboardCallbacks = KeyboardCallbacks(onDone, null, 62)
                // 32 is the changed value of onNameChange's group, so a new callback instance
                // forces a new TextChangeAction.
                val nameCallbackChanged = (dirty and 0x70) == 32
                var nameChangeValue = composer.rememberedValue()
                if (nameCallbackChanged || nameChangeValue === empty) {
                    nameChangeValue = TextChangeAction(onNameChange, 3)
                    composer.updateRememberedValue(nameChangeValue)
                }
                FormFields.outlinedTextField(
                    R.string.name, name, nameWeight, errorText, false, null, null, keyboardConfig, keyboardCallbacks,
                    nameChangeValue as SingleArgCallback, composer, 0, 112,
                )
                LayoutPrimitives.spacer(composer, SizeModifiers.width(base, 16.0f))
                val swatchModifier = UiFunctions.background(
                    SizeModifiers.size(PaddingModifiers.paddingPartial(base, 0.0f, 12.0f, 0.0f, 0.0f, 13), 48.0f),
                    ExtraFunctions.colorOf(device.color),
                    Shapes.CIRCLE,
                )
                // Tapping the swatch runs an action built from the focus controller and the color
                // dialog state. It is rebuilt when either one changes.
                val swatchChanged = composer.changedInstance(focusController) or composer.changed(colorDialogState)
                var openValue = composer.rememberedValue()
                if (swatchChanged || openValue === empty) {
                    openValue = PairAction(19, focusController, colorDialogState)
                    composer.updateRememberedValue(openValue)
                }
                val clickableSwatch =
                    ScreenHelpers.clickable(swatchModifier, false, null, null, openValue as NoArgCallback, 15)
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, clickableSwatch)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, boxPolicy)
                NodeUpdater.set(setLocals, composer, boxLocals)
                NodeHashHelper.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, applyHash)
                NodeUpdater.set(setModifier, composer, boxModifier)
                IconComponents.icon(
                    PainterLoader.painter(R.drawable.baseline_edit_24, 6, composer),
                    stringResource(R.string.edit, composer),
                    null,
                    0L,
                    composer,
                    0,
                    12,
                )
                composer.endGroup(true)
                composer.endGroup(true)
                // The delete section is left out for the current device. Each branch opens its own
                // replace group.
                if (!device.isCurrentDevice) {
                    composer.startReplaceGroup(1718860660)
                    val deleteTitle = stringResource(R.string.delete_device_title, composer)
                    val deleteDescription = stringResource(R.string.delete_device_description, composer)
                    val deleteText = stringResource(R.string.delete, composer)
                    val cancel = stringResource(android.R.string.cancel, composer)
                    // The flags move onDelete's group into the slot the dialog expects: (dirty shr
                    // 9) & 0xe takes the group at 0xc00, and shl 12 puts it at 0xe000. For
                    // example, onDelete changed is 2048, shr 9 gives 4, and shl 12 gives 16384.
                    val deleteDialogState = DialogFactory.rememberConfirmDialog(
                        deleteTitle, deleteDescription, deleteText, SharedHelpers.DEFAULT_DISMISS, onDelete, cancel,
                        composer, ((((dirty shr 9) and 0xe) shl 12) and 0xe000) or 0xc00, 64,
                    )
                    LayoutPrimitives.spacer(composer, SizeModifiers.height(base, 100.0f))
                    TextComponents.text(
                        stringResource(R.string.delete_device_explanation, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    val buttonModifier = PaddingModifiers.padding(fillWidth, 16.0f)
                    // The delete button takes the theme's error color, which sets it apart from
                    // ordinary actions.
                    val errorColor = (composer.consume(ColorLocals.LOCAL) as ColorPalette).error
                    val dialogChanged = composer.changed(deleteDialogState)
                    var showValue = composer.rememberedValue()
                    if (dialogChanged || showValue === empty) {
                        showValue = DialogShowAction(deleteDialogState, 15)
                        composer.updateRememberedValue(showValue)
                    }
                    UiFunctions.filledButton(
                        showValue as NoArgCallback, buttonModifier, false, R.string.delete_device, errorColor, null,
                        false, null, composer, 48, 228,
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1719422845)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DeviceDetailsRestarter(device, onNameChange, onColorChange, onDelete, changed, 2)
            }
        }

        // Resolves DeviceSettingsViewModel from the current ViewModelStoreOwner, collects its
        // state, logs the screen, and runs a launched effect built from the view model, the
        // message state, the context and onBack. The scaffold shows a title, content built from
        // the view model and state, and a save action built from the view model.
        @JvmStatic
        fun deviceSettingsScreen(
            config: ScreenConfig,
            modifier: UiModifier,
            onBack: NoArgCallback,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1305235361)
            val dirty = changed or (if (composer.changed(config)) 4 else 2) or
                (if (composer.changedInstance(onBack)) 256 else 128)
            var showBack = true
            val modifierValue: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x83) != 130)) {
                val owner = OwnerLocals.currentOwner(composer)
                // With no owner the function calls illegalState and returns without composing.
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val extras = SharedComposeUtils.creationExtras(owner)
                val diScope = DiScopes.currentScope(composer)
                val viewModel = CommonFunctions.resolveViewModel(
                    ClassRefs.kotlinClass(DeviceSettingsViewModel::class.java),
                    owner.viewModelStore(),
                    null,
                    extras,
                    diScope,
                    null,
                ) as DeviceSettingsViewModel
                val uiState = UiFunctions.collectState(viewModel.state, composer)
                val context = composer.consume(AndroidLocals.CONTEXT) as Context
                val messageState = DialogFactory.rememberMessageState(composer)
                AnalyticsHelpers.logScreen("device_settings", composer, 6)
                // The effect is rebuilt when onBack's group holds its changed value 256, or when
                // the view model, message state or context change.
                val effectChanged = ((dirty and 0x380) == 256) or
                    (composer.changedInstance(viewModel) or composer.changed(messageState) or
                        composer.changedInstance(context))
                var effectValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (effectChanged || effectValue === empty) {
                    val effect = SettingsEventsEffect(viewModel, messageState, context, onBack, null, 8)
                    composer.updateRememberedValue(effect)
                    effectValue = effect
                }
                ComposeHelpers.launchedEffect(effectValue as TwoArgCallback, composer, context)
                val title = stringResource(R.string.device_settings, composer)
                // In ONE_SCREEN layout mode the back button is hidden; every other mode shows it.
                if (config.layoutMode == ScreenMode.ONE_SCREEN) {
                    showBack = false
                }
                val content = ComposableFactory.rememberBlock(29873789, SettingsContent(6, viewModel, uiState), composer)
                val saveText = stringResource(R.string.save, composer)
                val viewModelChanged = composer.changedInstance(viewModel)
                var saveValue = composer.rememberedValue()
                if (viewModelChanged || saveValue === empty) {
                    saveValue = SaveAction(viewModel, 0)
                    composer.updateRememberedValue(saveValue)
                }
                // (dirty shl 12) & 0x380000 moves onBack's group from 0x380 to 0x380000; for
                // example, 256 becomes 0x100000.
                ScreenHelpers.settingsScaffold(
                    title, showBack, content, saveText, false, saveValue as NoArgCallback, onBack, composer,
                    ((dirty shl 12) and 0x380000) or 0x180,
                )
                modifierValue = EmptyModifier.INSTANCE
            } else {
                composer.skipToGroupEnd()
                modifierValue = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SettingsScreenRestarter(config, modifierValue, onBack, changed, 7)
            }
        }

        // Hosts dialog destinations from a navigator. It collects the back stack, keeps a snapshot
        // list of visible entries, attaches lifecycle observers through trackEntryLifecycles, and
        // shows one dialog per visible entry. It also runs an effect keyed on the in-progress
        // transitions and the transitioning list.
        @JvmStatic
        fun dialogHost(navigator: DialogNavigatorRef, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(294589392)
            if ((((if (composer.changedInstance(navigator)) 4 else 2) or changed) and 3) != 2 || !composer.isSkipping()) {
                val saveableHolder = GeometryFunctions.rememberSaveableHolder(composer)
                val backStackState = ComposeHelpers.collectAsState(navigator.navigatorState().backStack, composer)
                val backStack = backStackState.getValue() as List<*>
                val inspectionMode = composer.consume(InspectionLocals.INSPECTION_MODE) as Boolean
                val backStackChanged = composer.changed(backStack)
                var visibleValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // Visible entries are recomputed whenever the back-stack list changes. An entry is
                // kept when its lifecycle is at least STARTED, or always in inspection mode; in
                // normal mode, an entry still at CREATED is left out.
                if (backStackChanged || visibleValue === empty) {
                    val visible = SnapshotList()
                    visibleValue = visible
                    val filtered = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as BackStackEntry
                        if (inspectionMode ||
                            entry.lifecycleHolder.registry.state.compareTo(LifecycleStage.STARTED) >= 0
                        ) {
                            filtered.add(item)
                        }
                    }
                    visible.addAll(filtered)
                    composer.updateRememberedValue(visibleValue)
                }
                val visibleEntries = visibleValue as SnapshotList
                trackEntryLifecycles(visibleEntries, backStackState.getValue() as List<*>, composer, 0)
                val transitionsState =
                    ComposeHelpers.collectAsState(navigator.navigatorState().transitionsInProgress, composer)
                // Unkeyed remember: the same transitioning list lasts across recompositions and is
                // shared by each dialog's content and by the effect.
                var transitioningValue = composer.rememberedValue()
                if (transitioningValue === empty) {
                    transitioningValue = SnapshotList()
                    composer.updateRememberedValue(transitioningValue)
                }
                val transitioning = transitioningValue as SnapshotList
                composer.startReplaceGroup(-367418626)
                val iterator = visibleEntries.listIterator()
                while (true) {
                    val snapshotIterator = iterator as SnapshotListIterator
                    if (!snapshotIterator.hasNext()) {
                        break
                    }
                    val entry = snapshotIterator.next() as BackStackEntry
                    val destination = entry.destination as DialogDestination
                    // Each dismiss action captures the navigator and the entry, and is rebuilt
                    // when either instance changes.
                    val entryChanged = composer.changedInstance(navigator) or composer.changedInstance(entry)
                    var dismissValue = composer.rememberedValue()
                    if (entryChanged || dismissValue === empty) {
                        dismissValue = PairAction(20, navigator, entry)
                        composer.updateRememberedValue(dismissValue)
                    }
                    ComposeHelpers.dialog(
                        dismissValue as NoArgCallback,
                        destination.properties,
                        ComposableFactory.rememberBlock(
                            1129586364,
                            DialogEntryContent(entry, navigator, saveableHolder, transitioning, destination, 0),
                            composer,
                        ),
                        composer,
                        384,
                        0,
                    )
                }
                composer.endGroup(false)
                val transitions = transitionsState.getValue() as Set<*>
                val transitionsChanged = composer.changed(transitionsState) or composer.changedInstance(navigator)
                var effectValue = composer.rememberedValue()
                val effectKey: SnapshotList
                // Both branches key the effect on the same transitioning list. Only the effect
                // lambda is rebuilt when the transitions state or the navigator changes.
                if (!transitionsChanged && effectValue !== empty) {
                    effectKey = transitioning
                } else {
                    effectKey = transitioning
                    val effect = AsyncBlock(transitionsState, navigator, effectKey, null, 0)
                    composer.updateRememberedValue(effect)
                    effectValue = effect
                }
                ComposeHelpers.launchedEffectTwoKeys(transitions, effectKey, effectValue as TwoArgCallback, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DialogHostRestarter(navigator, changed, 8)
            }
        }

        // Emits a node built by a remembered ListenerNodeFactory that holds all six listeners,
        // then pushes each listener onto the node through its own setter. The factory is rebuilt
        // when any listener's group reports a change.
        @JvmStatic
        fun listenerNode(
            firstListener: SingleArgCallback,
            secondListener: SingleArgCallback,
            thirdListener: SingleArgCallback,
            fourthListener: SingleArgCallback,
            fifthListener: SingleArgCallback,
            sixthListener: SingleArgCallback,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-510120299)
            val dirty = changed or 0xdb6 or (if (composer.changedInstance(firstListener)) 16384 else 8192) or
                (if (composer.changedInstance(secondListener)) 131072 else 65536) or 0x180000 or
                (if (composer.changedInstance(thirdListener)) 8388608 else 4194304) or
                (if (composer.changedInstance(fourthListener)) 67108864 else 33554432) or
                (if (composer.changedInstance(fifthListener)) 536870912 else 268435456)
            val dirty1 = if (composer.changedInstance(sixthListener)) 4 else 2
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                // Each term compares one listener's group with its changed value; for example,
                // (dirty & 0xe000) == 16384 tests firstListener and (dirty1 & 0xe) == 4 tests
                // sixthListener.
                val listenersChanged = ((dirty and 0x70000000) == 536870912) or
                    (((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
                        ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864)) or
                    ((dirty1 and 0xe) == 4)
                var factoryValue = composer.rememberedValue()
                if (listenersChanged || factoryValue === ComposerConstants.EMPTY) {
                    val nodeFactory = ListenerNodeFactory(
                        firstListener, secondListener, thirdListener, fourthListener, fifthListener, sixthListener, 0,
                    )
                    composer.updateRememberedValue(nodeFactory)
                    factoryValue = nodeFactory
                }
                val factory = factoryValue as NoArgCallback
                // The node can only be emitted into a ListenerApplier. With any other applier,
                // invalidApplier is called and a NullPointerException is thrown.
                if (composer.applier !is ListenerApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.setProperty(ListenerSetter(3, 0.toByte()), composer, null)
                NodeUpdater.setProperty(ListenerSetter(4, 0.toByte()), composer, null)
                NodeUpdater.setProperty(ListenerSetter(5, 0.toByte()), composer, null)
                NodeUpdater.setProperty(ListenerSetter(6, 0.toByte()), composer, null)
                NodeUpdater.setProperty(ListenerSetter(7, 0.toByte()), composer, firstListener)
                NodeUpdater.setProperty(ListenerSetter(8, 0.toByte()), composer, secondListener)
                NodeUpdater.setProperty(NodeSetterLambda(28), composer, null)
                NodeUpdater.setProperty(NodeSetterLambda(29), composer, thirdListener)
                NodeUpdater.setProperty(ListenerSetter(0, 0.toByte()), composer, fourthListener)
                NodeUpdater.setProperty(ListenerSetter(1, 0.toByte()), composer, fifthListener)
                NodeUpdater.setProperty(ListenerSetter(2, 0.toByte()), composer, sixthListener)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListenerNodeRestarter(
                    firstListener, secondListener, thirdListener, fourthListener, fifthListener, sixthListener, changed,
                )
            }
        }

        // For every back-stack entry, installs a disposable effect keyed on that entry's lifecycle
        // registry. The effect uses a remembered LifecycleObserverEffect that also holds the
        // visible-entries list and the inspection flag, and it is rebuilt when the flag, the
        // visible list instance or the entry instance changes.
        @JvmStatic
        fun trackEntryLifecycles(visibleEntries: List<*>, backStack: Collection<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1537894851)
            // Skipped only when both groups report same (2 | 16 = 18 under mask 0x13) and the
            // composer is skipping.
            if ((((if (composer.changedInstance(visibleEntries)) 4 else 2) or changed or
                    (if (composer.changedInstance(backStack)) 32 else 16)) and 0x13) == 18 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val inspectionMode = composer.consume(InspectionLocals.INSPECTION_MODE) as Boolean
                for (item in backStack) {
                    val entry = item as BackStackEntry
                    val registry = entry.lifecycleHolder.registry
                    val entryChanged = composer.changedBoolean(inspectionMode) or
                        composer.changedInstance(visibleEntries) or composer.changedInstance(entry)
                    var observerValue = composer.rememberedValue()
                    if (entryChanged || observerValue === ComposerConstants.EMPTY) {
                        observerValue = LifecycleObserverEffect(entry, inspectionMode, visibleEntries, 2)
                        composer.updateRememberedValue(observerValue)
                    }
                    // Because the effect is keyed on the registry, a new registry for an entry
                    // disposes the old observer and installs a fresh one.
                    ComposeHelpers.disposableEffect(registry, observerValue as SingleArgCallback, composer)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EntryLifecycleRestarter(visibleEntries, changed, 14, backStack)
            }
        }

        // Packs start into the high 32 bits and end into the low 32 bits of a Long; for example,
        // start 3 and end 7 give 0x0000000300000007. Negative inputs are rejected before packing.
        @JvmStatic
        fun packRange(
            start: Int,
            end: Int,
        ): Long {
            if (start < 0 || end < 0) {
                PreconditionErrors.throwIllegalArgument(
                    "start and end cannot be negative. [start: $start, end: $end]",
                )
            }
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        // Shows a string resource as a full-width title padded 16 on three sides and 0 on the
        // fourth, colored with the theme's primary color.
        @JvmStatic
        fun sectionTitle(titleRes: Int, changed: Int, composer: UiComposer, modifier: UiModifier) {
            composer.startRestartGroup(1909727073)
            val dirty = (if (composer.changedInt(titleRes)) 4 else 2) or changed or 0x30
            val modifierValue: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val base = EmptyModifier.INSTANCE
                val textModifier =
                    PaddingModifiers.paddingPartial(base, 16.0f, 16.0f, 16.0f, 0.0f, 8).then(SizeModifiers.FILL_WIDTH)
                val title = stringResource(titleRes, composer)
                val titleStyle = (composer.consume(TypographyLocals.LOCAL) as TypeScale).title
                TextComponents.text(
                    title, textModifier, (composer.consume(ColorLocals.LOCAL) as ColorPalette).primary, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064,
                )
                modifierValue = base
            } else {
                composer.skipToGroupEnd()
                modifierValue = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionTitleRestarter(titleRes, modifierValue, changed)
            }
        }

        // Places a hosted view at the root-relative position of the outer coordinator's origin and
        // keeps the view's measured size. localToRoot returns the offset as two float bit
        // patterns, x in the high 32 bits and y in the low 32, and each is rounded. For example,
        // an offset of (10.4, 20.6) for a 100 by 50 view lays it out at 10, 21, 110, 71.
        @JvmStatic
        fun layoutViewAtPosition(
            n66: HostedView,
            dt2: LayoutNodeRef,
        ) {
            val l1 = (dt2.nodes.outerCoordinator as NodeCoordinator).localToRoot(0L)
            val round = Math.round(
                Float.fromBits(
                    (l1 shr 32).toInt(),
                ),
            )
            val round2 = Math.round(
                Float.fromBits(
                    (l1 and 4294967295L).toInt(),
                ),
            )
            n66.layout(round, round2, n66.measuredWidth + round, n66.measuredHeight + round2)
        }

        // Adds value under key and turns a single stored value into a ValueSet when a second,
        // different instance arrives. findInsertIndex returns the existing slot, or the bitwise
        // inverse of the slot to fill when the key is absent; for example, -4 means slot 3.
        @JvmStatic
        fun putValueInMap(
            map: MultiValueMap,
            key: Any?,
            value: Any?,
        ) {
            val findInsertIndex = map.findInsertIndex(key)
            var valToInsert = value
            val wasAbsent = findInsertIndex < 0
            val currentVal: Any? = if (wasAbsent) null else map.valueSlots[findInsertIndex]
            if (currentVal != null) {
                if (currentVal is ValueSet) {
                    currentVal.add(value)
                    valToInsert = currentVal
                } else {
                    // Identity check: storing the very same instance again leaves the single value
                    // unchanged. An equal but distinct instance still creates a set of two.
                    if (currentVal !== value) {
                        val arrList = ValueSet()
                        arrList.add(currentVal)
                        arrList.add(value)
                        valToInsert = arrList
                    } else {
                        valToInsert = currentVal
                    }
                }
            }
            // Only an absent key writes the key slot; an existing key keeps its stored key object
            // and gets only a new value.
            if (wasAbsent) {
                map.keySlots[findInsertIndex.inv()] = key
                map.valueSlots[findInsertIndex.inv()] = valToInsert
            } else {
                map.valueSlots[findInsertIndex] = valToInsert
            }
        }

        // Suspends until a ListenableFuture completes and returns its value. A future that is
        // already done returns at once. Otherwise a cancellable continuation is resumed by a
        // listener that runs on the completing thread through SameThreadExecutor.
        @JvmStatic
        fun awaitFuture(listenableFuture: ListenableFuture<*>, continuation: Continuation<Any?>): Any? {
            try {
                if (listenableFuture.isDone) {
                    return FutureHelpers.getDone(listenableFuture)
                }
            } catch (e: ExecutionException) {
                // The cause is thrown instead of the ExecutionException, so callers see the
                // future's own failure.
                throw e.cause!!
            }
            val cancellable = CancellableResume(1, CoroutineIntrinsics.intercepted(continuation))
            listenableFuture.addListener(FutureResumer(5, listenableFuture, cancellable), SameThreadExecutor.INSTANCE)
            // FutureCanceller is registered with the future for the case where the waiting
            // coroutine is cancelled.
            cancellable.invokeOnCancellation(FutureCanceller(listenableFuture, 20))
            return cancellable.getResult()
        }

        // Returns the node's bounds in its parent's coordinates, passing true to
        // localBoundingBoxOf. A node without a parent gets a rectangle from the origin to its
        // size, with width in the high and height in the low 32 bits of size(); for example, width
        // 200 and height 80 give (0, 0, 200, 80).
        @JvmStatic
        fun getBoundingRect(viewNode: LayoutCoords): RectBounds {
            val parent = viewNode.parentLayoutCoordinates()
            if (parent != null) {
                return parent.localBoundingBoxOf(viewNode, true)
            }
            return RectBounds(
                0.0f,
                0.0f,
                (viewNode.size() shr 32).toInt().toFloat(),
                (viewNode.size() and 0xffffffffL).toInt().toFloat(),
            )
        }

        // Maps the node's bounds from the root into window coordinates. The box is computed in
        // root space, clamped into the root's size when z is true, and then all four corners go
        // through localToWindow. The axis-aligned box around the four results is returned, so a
        // transformed root still yields an enclosing rectangle. For example, clamping (-10,
        // 5)-(50, 40) in a 30 by 30 root gives (0, 5)-(30, 30).
        @JvmStatic
        fun getTransformedBounds(viewNode: LayoutCoords, z: Boolean): RectBounds {
            val rootNode = getRootNode(viewNode)
            val rootWidth = (rootNode.size() shr 32).toInt().toFloat()
            val rootHeight = (rootNode.size() and 0xffffffffL).toInt().toFloat()
            val layoutRect = rootNode.localBoundingBoxOf(viewNode, z)
            var left = layoutRect.left
            var clampedBottom = 0.0f
            if (z) {
                if (left < 0.0f) {
                    left = 0.0f
                }
                if (left > rootWidth) {
                    left = rootWidth
                }
            }
            var top = layoutRect.top
            if (z) {
                if (top < 0.0f) {
                    top = 0.0f
                }
                if (top > rootHeight) {
                    top = rootHeight
                }
            }
            var right = layoutRect.right
            if (z) {
                if (right < 0.0f) {
                    right = 0.0f
                }
                right = if (!(right > rootWidth)) right else rootWidth
            }
            var bottom = layoutRect.bottom
            // bottom goes through a separate variable that starts at 0, which gives the same clamp
            // into 0..rootHeight as the other edges.
            if (z) {
                if (!(bottom < 0.0f)) {
                    clampedBottom = bottom
                }
                bottom = if (!(clampedBottom > rootHeight)) clampedBottom else rootHeight
            }
            // A zero-width or zero-height box returns RectBounds.ZERO without any transform;
            // clamping can cause this, as when a box lying wholly left of the root collapses to
            // left = right = 0.
            if (left == right || top == bottom) {
                return RectBounds.ZERO
            }
            // Points are packed as float bit patterns, x high and y low, the same layout
            // localToWindow returns.
            val topLeft = rootNode.localToWindow(
                (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
            )
            val topRight = rootNode.localToWindow(
                (right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
            )
            val bottomRight = rootNode.localToWindow(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
            )
            val leftBits = left.toRawBits().toLong()
            val bottomLeft = rootNode.localToWindow(
                (bottom.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32),
            )
            // Taking the minimum and maximum of the four corners covers rotation or mirroring,
            // where any corner may end up leftmost or topmost.
            val x1 = Float.fromBits((topLeft shr 32).toInt())
            val x2 = Float.fromBits((topRight shr 32).toInt())
            val x3 = Float.fromBits((bottomLeft shr 32).toInt())
            val x4 = Float.fromBits((bottomRight shr 32).toInt())
            val minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)))
            val maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)))
            val y1 = Float.fromBits((topLeft and 0xffffffffL).toInt())
            val y2 = Float.fromBits((topRight and 0xffffffffL).toInt())
            val y3 = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
            val y4 = Float.fromBits((bottomRight and 0xffffffffL).toInt())
            val minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)))
            val maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)))
            return RectBounds(minX, minY, maxX, maxY)
        }

        // Lowercase hex with two digits per byte. Formatter renders a negative Byte as its
        // unsigned value, so -1 becomes ff and 10 becomes 0a.
        @JvmStatic
        fun bytesToHex(bArr: ByteArray): String {
            val sb =
                StringBuilder(bArr.size * 2)
            for (i2 in bArr.indices) {
                sb.append(String.format("%02x", bArr[i2]))
            }
            return sb.toString()
        }

        // Clamps both ends of a packed range into 0..maxLen. For example, maxLen 5 with start 2
        // and end 9 gives start 2 and end 5, and a start of -3 becomes 0.
        @JvmStatic
        fun coerceRange(
            maxLen: Int,
            range: Long,
        ): Long {
            val start = (range shr 32).toInt()
            var coercedEnd = 0
            var coercedStart = if (start < 0) 0 else start
            if (coercedStart > maxLen) {
                coercedStart = maxLen
            }
            val end = (4294967295L and range).toInt()
            if (end >= 0) {
                coercedEnd = end
            }
            var limit = maxLen
            if (coercedEnd <= limit) {
                limit = coercedEnd
            }
            // When neither end changed, the original Long is returned instead of a newly packed
            // one.
            if (coercedStart == start && limit == end) {
                return range
            }
            return packRange(coercedStart, limit)
        }

        @JvmStatic
        fun createEmptyMap(): MultiValueMap {
            return MultiValueMap()
        }

        // Widens an IntArray element by element into a new LongArray. A LongArray argument is
        // returned as the same instance, and anything else, including null, gives null.
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            return if (serializable is IntArray) {
                val iArr = serializable
                val jArr =
                    LongArray(iArr.size)
                for (i2 in iArr.indices) {
                    jArr[i2] = iArr[i2].toLong()
                }
                jArr
            } else if (serializable is LongArray) {
                serializable
            } else {
                null
            }
        }

        // Maps a type string to the DOM exception built by createDomException, with the
        // DomErrorType that matches the name and with message passed along. An unknown type throws
        // FrameworkClassParsingException inside the try, which becomes a
        // CreateCredentialCustomException carrying the message and the type. Every case passes the
        // same prebuilt CreatePublicKeyCredentialDomException as its third argument.
        @JvmStatic
        fun toCreateCredentialException(
            type: String,
            message: String?,
        ): CreateCredentialException {
            return try {
                // Each accepted type is this prefix followed by a TYPE_ name; for example, the
                // prefix plus TYPE_DATA_ERROR selects DomErrorType(3).
                val fullClassName =
                    "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials."
                val dOMException = CreatePublicKeyCredentialDomException(DomErrorType(26), null)
                when (type) {
                    "${fullClassName}TYPE_ABORT_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(0), message, dOMException)
                    "${fullClassName}TYPE_CONSTRAINT_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(1), message, dOMException)
                    "${fullClassName}TYPE_DATA_CLONE_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(2), message, dOMException)
                    "${fullClassName}TYPE_DATA_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(3), message, dOMException)
                    "${fullClassName}TYPE_ENCODING_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(4), message, dOMException)
                    "${fullClassName}TYPE_HIERARCHY_REQUEST_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(5), message, dOMException)
                    "${fullClassName}TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(6), message, dOMException)
                    "${fullClassName}TYPE_INVALID_CHARACTER_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(7), message, dOMException)
                    "${fullClassName}TYPE_INVALID_MODIFICATION_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(8), message, dOMException)
                    "${fullClassName}TYPE_INVALID_NODE_TYPE_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(9), message, dOMException)
                    "${fullClassName}TYPE_INVALID_STATE_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(10), message, dOMException)
                    "${fullClassName}TYPE_NAMESPACE_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(11), message, dOMException)
                    "${fullClassName}TYPE_NETWORK_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(12), message, dOMException)
                    "${fullClassName}TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(13), message, dOMException)
                    "${fullClassName}TYPE_NOT_ALLOWED_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(14), message, dOMException)
                    "${fullClassName}TYPE_NOT_FOUND_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(15), message, dOMException)
                    "${fullClassName}TYPE_NOT_READABLE_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(16), message, dOMException)
                    "${fullClassName}TYPE_NOT_SUPPORTED_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(17), message, dOMException)
                    "${fullClassName}TYPE_OPERATION_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(18), message, dOMException)
                    "${fullClassName}TYPE_OPT_OUT_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(19), message, dOMException)
                    "${fullClassName}TYPE_QUOTA_EXCEEDED_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(20), message, dOMException)
                    "${fullClassName}TYPE_READ_ONLY_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(21), message, dOMException)
                    "${fullClassName}TYPE_SECURITY_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(22), message, dOMException)
                    "${fullClassName}TYPE_SYNTAX_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(23), message, dOMException)
                    "${fullClassName}TYPE_TIMEOUT_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(24), message, dOMException)
                    "${fullClassName}TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(25), message, dOMException)
                    "${fullClassName}TYPE_UNKNOWN_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(26), message, dOMException)
                    "${fullClassName}TYPE_VERSION_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(27), message, dOMException)
                    "${fullClassName}TYPE_WRONG_DOCUMENT_ERROR" ->
                        SharedHelpers.createDomException(DomErrorType(28), message, dOMException)
                    else -> throw FrameworkClassParsingException()
                } as CreateCredentialException
            } catch (e: FrameworkClassParsingException) {
                CreateCredentialCustomException(
                    message, type,
                )
            }
        }

        // Orientations 0 and 1 both give a DefaultOrientedHelper around the target. Any other
        // value reaches illegalArgument.
        @JvmStatic
        fun createOrientationHelper(j1: OrientationTarget, orientation: Int): UiHelpers? {
            if (orientation != 0) {
                if (orientation == 1) {
                    return DefaultOrientedHelper(j1)
                }
                Failures.illegalArgument("invalid orientation")
                return null
            }
            return DefaultOrientedHelper(j1)
        }

        // Returns 0, 1 or 2 from the decoders listed for video/avc plus those for its alternative
        // MIME type, if one exists. The first decoder with a non-empty list of supported
        // performance points decides: 2 if any of them covers the target point from
        // PerformancePointFactory, otherwise 1. z is passed through as the second argument to
        // getDecoderInfos.
        @JvmStatic
        fun getHardwareVideoSupportLevel(z: Boolean): Int {
            try {
                val formatBuilder = FormatBuilder()
                formatBuilder.sampleMimeType = MimeTypeUtils.normalize("video/avc")
                val format = MediaFormatInfo(formatBuilder)
                val mimeType = format.sampleMimeType
                if (mimeType != null) {
                    val mediaDecoders = DecoderLookup.getDecoderInfos(mimeType, z, false)
                    val alternativeMimeType = DecoderLookup.getAlternativeMimeType(format)
                    val alternativeDecoders = if (alternativeMimeType == null) {
                        ArrayImmutableList.EMPTY
                    } else {
                        DecoderLookup.getDecoderInfos(alternativeMimeType, z, false)
                    }
                    val listBuilder = ImmutableListBase.builder()
                    listBuilder.addAll(mediaDecoders)
                    listBuilder.addAll(alternativeDecoders)
                    val allDecoders = listBuilder.build()
                    // Decoders without video capabilities or without performance points are passed
                    // over, and the loop moves on to the next one.
                    for (index in 0 until allDecoders.length) {
                        val codecInfo = allDecoders.get(index) as CodecInfo
                        val videoCapabilities = (allDecoders.get(index) as CodecInfo).capabilities.videoCapabilities
                        if (videoCapabilities != null) {
                            val supportedPerformancePoints = videoCapabilities.supportedPerformancePoints
                            if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                                PerformancePointFactory.ensureAvailable()
                                val point = PerformancePointFactory.createTargetPoint()
                                for (i1 in 0 until supportedPerformancePoints.size) {
                                    if (supportedPerformancePoints[i1].covers(point)) {
                                        return 2
                                    }
                                }
                                // Returning here means later decoders are not consulted once one
                                // decoder has reported points.
                                return 1
                            }
                        }
                    }
                }
            } catch (e: DecoderQueryException) {
            }
            return 0
        }

        // Walks parentLayoutCoordinates up to the topmost node, then follows wrappedBy outward if
        // that node is an OuterCoordinator.
        @JvmStatic
        fun getRootNode(viewNode: LayoutCoords): LayoutCoords {
            var node = viewNode
            var parent = node.parentLayoutCoordinates()
            while (parent != null) {
                node = parent
                parent = node.parentLayoutCoordinates()
            }
            // A topmost node that is not an OuterCoordinator is returned as it is; otherwise the
            // last node reached through wrappedBy is returned.
            val outer = if (node is OuterCoordinator) node else null
            if (outer == null) {
                return node
            }
            var current: OuterCoordinator = outer
            var next = outer.wrappedBy
            while (next != null) {
                current = next
                next = next.wrappedBy
            }
            return current
        }
    }
}
