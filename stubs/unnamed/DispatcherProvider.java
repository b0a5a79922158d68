// Hands on to kotlinx.coroutines.Dispatchers: io is Dispatchers.getIO().
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
