/*
 * Renders, given a loading flag, either a 16-unit progress indicator in the stored color or a
 * retry button in that color. The retry button's action wraps onRetry and is remembered in the
 * composition, so it is rebuilt only when onRetry changes.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class LoadingContent implements Function3 {

    public final long color;

    public final SnapshotMutableState onRetry;

    public LoadingContent(long color, SnapshotMutableState onRetry) {
        this.color = color;
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke(Object loading, Object composer, Object maskRef) {
        boolean isLoading = ((Boolean) loading).booleanValue();
        Composer composerRef = (Composer) composer;
        int changedFlags = ((Number) maskRef).intValue();
        // When the bits in mask 6 carry no change information for the loading argument, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composerRef.changed(isLoading) ? 4 : 2;
        }
        // (flags & 19) != 18 is false only when bits 16 and 2 are set and bit 1 is clear; in that
        // case the group may be skipped below.
        if (composerRef.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            if (isLoading) {
                // The two branches use distinct group keys, so switching between loading and retry
                // replaces the content instead of reusing it.
                composerRef.startReplaceableGroup(-499784343);
                CircularProgress.render(SizeModifiers.size(ModifierHolder.Default, 16.0f), this.color, 2.5f, 0L, 0, 0.0f, composerRef, 390, 56);
                composerRef.endGroup(false);
            } else {
                composerRef.startReplaceableGroup(-499540745);
                SnapshotMutableState onRetry = this.onRetry;

                boolean changed = composerRef.changed(onRetry);
                Object retryValue = composerRef.rememberedValue();

                // A new RetryHandler is created only when onRetry changed or nothing has been
                // remembered yet.
                if (changed || retryValue == ComposerConstants.EMPTY) {
                    retryValue = new RetryHandler(onRetry);
                    composerRef.updateRememberedValue(retryValue);
                }

                RetryButton.Show((RetryAction) retryValue, this.color, composerRef, 0);
                composerRef.endGroup(false);
            }
        } else {
            composerRef.skipCurrentGroup();
        }
        return CoroutineIntrinsics.UNIT;
    }
}
