/*
 * One-shot receiver that, on its first broadcast, unregisters itself and starts an asynchronous
 * task built from the supplier. The task runs on the given executor and is then attached to the
 * settable result. The AtomicBoolean is shared with the code that created the receiver and makes
 * sure the task starts at most once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootReceiver extends BroadcastReceiver {
    public final SettableResult callback;
    public final Context context;
    public final Executor executor;
    public final ResultSupplier executorProvider;
    public final AtomicBoolean registered;

    public DirectBootReceiver(AtomicBoolean registered, Context context, SettableResult callback, ResultSupplier executorProvider, Executor executor) {
        this.registered = registered;
        this.context = context;
        this.callback = callback;
        this.executorProvider = executorProvider;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the caller that flips the flag from false to true goes on, so repeated broadcasts
        // do nothing.
        if (this.registered.compareAndSet(false, true)) {
            try {
                this.context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            ResultFuture callback = this.callback;
            ResultSupplier provider = this.executorProvider;
            Executor executor = this.executor;
            TrustedTask task = new TrustedTask();
            task.runner = new TaskCallable(task, provider);
            // The task is handed to the executor before it is attached to the result, so the
            // result follows the task's outcome.
            executor.execute(task);
            callback.setFuture(task);
        }
    }
}
