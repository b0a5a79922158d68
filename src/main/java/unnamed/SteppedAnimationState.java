/*
 * Keeps an animation's playback state as snapshot state. stepAnimation runs once per frame with a
 * frame time and a pass limit: it turns the time since the previous call into a position change
 * using the derived velocity and the composition's duration, wraps the 0..1 position at either
 * end, and counts passes in frameCount. setPosition stores the exact value in rawPosition and a
 * possibly snapped copy in position, which getValue returns.
 */
package unnamed;

public final class SteppedAnimationState implements ValueHolder {

    public final MutableStateHolder isPlaying;

    public final MutableStateHolder frameCount;

    public final MutableStateHolder repeatCount;

    public final MutableStateHolder isFinished;

    public final MutableStateHolder endState;

    public final MutableStateHolder speedScale;

    public final MutableStateHolder snapToSteps;

    public final ValueHolder totalSteps;

    public final ValueHolder velocity;

    public final MutableStateHolder spec;

    public final MutableStateHolder rawPosition;

    public final MutableStateHolder position;

    public final MutableStateHolder lastFrameTime;

    public final MutatorMutex mutatorMutex;

    /**
     * velocity and totalSteps are derived states computed by LottieDerivedState with selectors 1
     * and 0, recomputed from the other holders when read.
     */
    public SteppedAnimationState() {
        Boolean falseValue = Boolean.valueOf(false);
        this.isPlaying = SnapshotStates.mutableStateOf(falseValue);
        Integer one = 1;
        this.frameCount = SnapshotStates.mutableStateOf(one);
        this.repeatCount = SnapshotStates.mutableStateOf(one);
        this.isFinished = SnapshotStates.mutableStateOf(falseValue);
        this.endState = SnapshotStates.mutableStateOf(null);
        this.speedScale = SnapshotStates.mutableStateOf(Float.valueOf(1.0f));
        this.snapToSteps = SnapshotStates.mutableStateOf(falseValue);
        this.velocity = SnapshotStates.derivedStateOf(new LottieDerivedState(this, 1));
        this.spec = SnapshotStates.mutableStateOf(null);
        Float zero = 0.0f;
        this.rawPosition = SnapshotStates.mutableStateOf(zero);
        this.position = SnapshotStates.mutableStateOf(zero);
        // Long.MIN_VALUE marks that no frame has been seen yet, so the first stepAnimation call
        // uses an elapsed time of zero.
        this.lastFrameTime = SnapshotStates.mutableStateOf(Long.MIN_VALUE);
        this.totalSteps = SnapshotStates.derivedStateOf(new LottieDerivedState(this, 0));
        SnapshotStates.derivedStateOf(new LottieDerivedState(this, 2));
        this.mutatorMutex = new MutatorMutex();
    }

    /**
     * Returns true when no composition is set or after a normal step, and false when the passes
     * would exceed maxFrameCount.
     */
    public static final boolean stepAnimation(SteppedAnimationState state, int maxFrameCount, long frameTime) {
        MutableStateHolder specHolder = state.spec;
        MutableStateHolder rawPositionHolder = state.rawPosition;
        MutableStateHolder endStateHolder = state.endState;
        ValueHolder velocityHolder = state.velocity;
        MutableStateHolder lastFrameTimeHolder = state.lastFrameTime;
        LottieComposition animationSpec = (LottieComposition) specHolder.getValue();
        if (animationSpec == null) {
            return true;
        }
        long elapsed = ((Number) lastFrameTimeHolder.getValue()).longValue() == Long.MIN_VALUE ? 0L : frameTime - ((Number) lastFrameTimeHolder.getValue()).longValue();
        lastFrameTimeHolder.setValue(frameTime);
        if (endStateHolder.getValue() == null) {
            if (endStateHolder.getValue() == null) {
                // elapsed is divided by 1000000 as a long, dropping any remainder, then by the
                // duration to give a fraction of one pass; positionDelta scales that by velocity,
                // whose sign sets direction.
                float progressDelta = elapsed / 1000000L / animationSpec.getDuration();
                float positionDelta = ((Number) velocityHolder.getValue()).floatValue() * progressDelta;
                // Distance travelled past the end of the range in the current direction
                float overshoot;
                if (((Number) velocityHolder.getValue()).floatValue() < 0.0f) {
                    overshoot = 0.0f - (((Number) rawPositionHolder.getValue()).floatValue() + positionDelta);
                } else {
                    overshoot = ((Number) rawPositionHolder.getValue()).floatValue() + positionDelta - 1.0f;
                }
                // Forward with rawPosition 0.9 and delta 0.3 gives overshoot 0.2; backward with
                // rawPosition 0.1 and delta -0.3 also gives 0.2. Below zero, rawPosition is
                // clamped to 0..1 and the delta added, e.g. 0.4 + 0.3 gives 0.7.
                if (overshoot < 0.0f) {
                    state.setPosition(GeoDistance.clamp(((Number) rawPositionHolder.getValue()).floatValue(), 0.0f, 1.0f) + positionDelta);
                    return true;
                }
                // Each whole unit of overshoot is one more full pass, so overshoot 0.2 counts 1
                // pass and 1.3 counts 2.
                int wholeSteps = (int) (overshoot / 1.0f);
                int stepIncrement = wholeSteps + 1;
                if (state.getFrameCount() + stepIncrement > maxFrameCount) {
                    state.setPosition(state.getTotalSteps());
                    state.setFrameCount(maxFrameCount);
                    return false;
                }
                state.setFrameCount(state.getFrameCount() + stepIncrement);
                // With overshoot 0.2 the new position is 0.2 going forward or 0.8 going backward,
                // continuing from the opposite end.
                float remainder = overshoot - wholeSteps * 1.0f;
                state.setPosition(((Number) velocityHolder.getValue()).floatValue() < 0.0f ? 1.0f - remainder : 0.0f + remainder);
                return true;
            }
            ExhaustiveHelper.noWhenBranchMatched();
            return false;
        }
        ExhaustiveHelper.noWhenBranchMatched();
        return false;
    }

    public final float getTotalSteps() {
        return ((Number) this.totalSteps.getValue()).floatValue();
    }

    public final int getFrameCount() {
        return ((Number) this.frameCount.getValue()).intValue();
    }

    public final void setFrameCount(int count) {
        this.frameCount.setValue(count);
    }

    /**
     * rawPosition always keeps the exact value; with snapping and 4 steps, 0.6 becomes 0.5 in
     * position while rawPosition stays 0.6.
     */
    public final void setPosition(float value) {
        this.rawPosition.setValue(value);
        if ((Boolean) this.snapToSteps.getValue()) {
            LottieComposition animationSpec = (LottieComposition) this.spec.getValue();
            if (animationSpec != null) {
                // Round down to the nearest whole step
                value -= value % (1.0f / animationSpec.steps);
            }
        }
        this.position.setValue(value);
    }

    public static final void setPlaying(SteppedAnimationState state, boolean playing) {
        state.isPlaying.setValue(playing);
    }

    @Override
    public final Object getValue() {
        return ((Number) this.position.getValue()).floatValue();
    }
}
