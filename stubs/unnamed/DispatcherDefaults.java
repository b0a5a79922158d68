// Hands on to kotlinx.coroutines.Dispatchers.getDefault() (DEFAULT and config are both the Default dispatcher).
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherDefaults {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    public static final CoroutineDispatcher config = Dispatchers.getDefault();

    private DispatcherDefaults() {
    }
}
