/*
 * Picks the shared char-array pool once, at class load: a disabled pool when the system property
 * parses as true, otherwise a bounded pool.
 */
package unnamed;

public abstract class CharArrayPools {

    public static final ObjectPool charArrayPool;

    static {
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        charArrayPool = (property != null ? Boolean.parseBoolean(property) : false) ? new DisabledCharArrayPool() : new BoundedCharArrayPool(4096, 1);
    }
}
