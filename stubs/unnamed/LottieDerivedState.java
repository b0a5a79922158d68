// Stand-in for lottie-compose's derived-state lambdas of LottieAnimatableImpl (one class, R8 merged them):
// kind 0 the end progress (a clip spec is not applied), 1 the frame speed, 2 whether the last iteration reached its end.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LottieDerivedState implements Function0 {
    private final SteppedAnimationState state;
    private final int kind;

    public LottieDerivedState(SteppedAnimationState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float speed = ((Number) state.speedScale.getValue()).floatValue();
        switch (kind) {
            case 0:
                return state.spec.getValue() == null || speed < 0.0f ? 0.0f : 1.0f;
            case 1:
                return (Boolean) state.isFinished.getValue() && state.getFrameCount() % 2 == 0 ? -speed : speed;
            default:
                return state.getFrameCount() == ((Number) state.repeatCount.getValue()).intValue()
                        && ((Number) state.position.getValue()).floatValue() == state.getTotalSteps();
        }
    }
}
