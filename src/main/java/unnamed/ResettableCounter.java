/*
 * Counter whose AtomicLong starts at 2147483647, which is Integer.MAX_VALUE, and is set to 0 by
 * reset(). FACTORY is one static instance built with 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends CounterBase {
    public static final ProviderFactory FACTORY = new ProviderFactory(0);
    public final AtomicLong counter;

    public ResettableCounter() {
        super();
        final AtomicLong atomicLong = new AtomicLong(2147483647L);
        this.counter = atomicLong;
    }

    @Override
    public final void reset() {
        this.counter.set(0);
    }
}
