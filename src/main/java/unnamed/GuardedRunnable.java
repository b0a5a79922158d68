/*
 * Runs a wrapped task and reports any Exception it throws to the ResultFuture held in the
 * callback's future field. kind chooses whether the failure also propagates or whether success
 * completes that future.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
  public final int kind;
  public final Runnable task;
  public final ConfigTest callback;

  public GuardedRunnable(Runnable runnable, ConfigTest callback, int kind) {
    this.kind = kind;
    this.task = runnable;
    this.callback = callback;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    ConfigTest callback = this.callback;
    // Only Exception is caught in every case, so an Error thrown by the task passes through
    // unreported.
    Runnable task = this.task;
    // 0: report and rethrow, 1: report only, otherwise: complete the future with the outcome
    switch (kind) {
      case 0:
        try {
          task.run();
          return;
        } catch (Exception e) {
          ((ResultFuture) callback.future).fail(e);
          // Rethrowing after fail lets the caller of run see the failure as well as the future.
          throw e;
        }
      case 1:
        try {
          task.run();
        } catch (Exception e) {
          ((ResultFuture) callback.future).fail(e);
        }
        return;
      default:
        FutureBase completer = (ResultFuture) callback.future;
        try {
          task.run();
          // complete is reached only after task.run returns normally, so the future receives
          // either null or the exception.
          completer.complete(null);
        } catch (Exception e) {
          completer.fail(e);
        }
        return;
    }
  }
}
