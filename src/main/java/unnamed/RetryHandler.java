/*
 * Reads onRetry on every call instead of capturing it, so the remembered handler always invokes
 * the newest lambda stored in the state.
 */
package unnamed;

/**
 * The click that LoadingContent remembers: calls the latest onRetry kept in the state.
 */
public final class RetryHandler implements RetryAction {

    public final SnapshotMutableState onRetry;

    public RetryHandler(SnapshotMutableState onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke() {
        ((kotlin.jvm.functions.Function0<?>) this.onRetry.getValue()).invoke();
        // Returns Unit, as a Function0 with no result must.
        return CoroutineIntrinsics.UNIT;
    }
}
