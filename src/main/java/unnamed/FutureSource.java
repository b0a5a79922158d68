/*
 * Interface for an object that produces a ListenableFuture each time call is invoked.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSource {
    ListenableFuture call();
}
