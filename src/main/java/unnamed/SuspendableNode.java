/*
 * Element that creates wt nodes and lets a coroutine wait on a lazily created lm0. It compares by
 * identity, and h ignores updates.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendableNode extends zg3 {
    public lm0 pendingWork;
    public wt node;

    @Override
    public final vg3 g() {
        return new wt(this);
    }

    @Override
    public final void h(vg3 updated) {
        // h is a no-op in this node type
        return;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with identity equality, though every instance shares
        // one hash bucket.
        return 234;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    public final Object awaitWork(qu0 frame) {
        lm0 awaitable = this.pendingWork;
        // pendingWork is created once and reused by later calls. If the node is attached (F) at
        // creation time, Q0() is called to notify it.
        if (awaitable == null) {
            lm0 deferred = ex0.d();
            awaitable = deferred;
            this.pendingWork = awaitable;
            wt nodeRef = this.node;
            if (nodeRef != null) {
                boolean isAttached=nodeRef.F;
                if (isAttached) {
                    nodeRef.Q0();
                }
            }
        }
        Object waitResult = awaitable.p(frame);
        // Callers see either COROUTINE_SUSPENDED or Unit.INSTANCE, never the awaited value.
        if (waitResult != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            waitResult = Unit.INSTANCE;
        }
        return waitResult;
    }
}
