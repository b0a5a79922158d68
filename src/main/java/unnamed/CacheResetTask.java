/*
 * R resets state reached through cacheHolder. Under the monitor of c.e it clears c.d, nulls c.e.d
 * and empties c.e.c if present, then calls d.h(-1) after the lock is released.
 */
package unnamed;

import java.util.Set;

public final class CacheResetTask extends t {
    public b84 cacheHolder;

    public final void R() {
        b84 holder = cacheHolder;
        synchronized(holder.c.e) {
            holder.c.d.clear();
            holder.c.e.d = null;
            Set keys = holder.c.e.c;
            if (keys != null) {
                keys.clear();
            }
        }
        holder.d.h(-1);
    }

    public CacheResetTask(int i) {
        super(i);
    }
}
