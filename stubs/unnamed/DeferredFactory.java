// Hands on to kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred (newDeferred, without a parent job).
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class DeferredFactory {
    private DeferredFactory() {
    }

    public static <T> CompletableDeferred<T> newDeferred() {
        return CompletableDeferredKt.CompletableDeferred((Job) null);
    }
}
