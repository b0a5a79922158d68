/*
 * Implements AtomicHelperBase's atomic field operations with AtomicReferenceFieldUpdater
 * instances: one each for a waiter node's thread and next fields, and for a future's head, state
 * and value fields. The five updaters are built once in the static initializer and shared by all
 * instances. The take methods atomically swap a sentinel in and return the previous value. The set
 * methods store with lazySet, and the cas methods pass their arguments to
 * AtomicUtils.compareAndSet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NodeFieldUpdaters extends AtomicHelperBase {
    public static final AtomicReferenceFieldUpdater threadUpdater;
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicReferenceFieldUpdater headUpdater;
    public static final AtomicReferenceFieldUpdater stateUpdater;
    public static final AtomicReferenceFieldUpdater valueUpdater;

    static {
        final AtomicReferenceFieldUpdater newUpdater = AtomicReferenceFieldUpdater.newUpdater(
                WaiterNode.class,
                Thread.class,
                ""
        );
        threadUpdater = newUpdater;
        final AtomicReferenceFieldUpdater newUpdater2 = AtomicReferenceFieldUpdater.newUpdater(
                WaiterNode.class,
                WaiterNode.class,
                ""
        );
        nextUpdater = newUpdater2;
        headUpdater = AtomicReferenceFieldUpdater.newUpdater(
                FutureState.class,
                WaiterNode.class,
                ""
        );
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
                FutureState.class,
                ExecutionRecord.class,
                ""
        );
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
                FutureState.class,
                Object.class,
                ""
        );
    }

    @Override
    public final ExecutionRecord takeState(TrackedFuture future) {
        // With getAndSet, two racing callers cannot both get the same record: the first gets the
        // prior record and the next sees EMPTY, unless something was stored in between.
        ExecutionRecord empty = ExecutionRecord.EMPTY;
        return (ExecutionRecord) stateUpdater.getAndSet(future, empty);
    }

    @Override
    public final WaiterNode takeHead(TrackedFuture future) {
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        // Same swap for the waiter list: the previous head is returned and TOMBSTONE is left in
        // its place.
        return (WaiterNode) headUpdater.getAndSet(future, tombstone);
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode next) {
        // lazySet is an ordered store without a full fence, so another thread may not see the new
        // value until a later volatile write or CAS makes it visible.
        nextUpdater.lazySet(node, next);
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean casState(TrackedFuture future, ExecutionRecord expected, ExecutionRecord update) {
        return AtomicUtils.compareAndSet(
                stateUpdater,
                future,
                expected,
                update
        );
    }

    @Override
    public final boolean casValue(FutureState future, Object obj, Object obj2) {
        return AtomicUtils.compareAndSet(
                valueUpdater,
                future,
                obj,
                obj2
        );
    }

    @Override
    public final boolean casHead(FutureState future, WaiterNode expected, WaiterNode update) {
        return AtomicUtils.compareAndSet(
                headUpdater,
                future,
                expected,
                update
        );
    }
}
