// Stands for kotlinx.coroutines' ThreadState (internal to runInterruptible): while a blocking call runs, a
// cancelling parent job interrupts the calling thread; release() ends that and clears a pending interrupt.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class BlockingEventLoop implements Function1<Throwable, Unit> {
    /** 0 working, 1 finished, 2 interrupting, 3 interrupted. */
    public static final AtomicIntegerFieldUpdater<BlockingEventLoop> STATE =
            AtomicIntegerFieldUpdater.newUpdater(BlockingEventLoop.class, "state");

    private volatile int state;
    private final Thread targetThread = Thread.currentThread();
    /**
     * Nothing here sets it or registers invoke with a job; the library's ThreadState does both in
     * its setup step.
     */
    public DisposableHandle parentHandle;

    public static void failOnState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    /**
     * Declares InterruptedException, though nothing here throws it.
     */
    public void release() throws InterruptedException {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (parentHandle != null) {
                        parentHandle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                failOnState(current);
            }
        }
    }

    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current != 0) {
                return Unit.INSTANCE;
            }
            if (STATE.compareAndSet(this, 0, 2)) {
                targetThread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }
}
