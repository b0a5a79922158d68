// Stand-in for com.airbnb.lottie.LottieComposition, kept as data: its duration in milliseconds, and the number of
// steps a progress is snapped to.
package unnamed;

public final class LottieComposition {
    public float duration;
    public float steps;

    /**
     * Returns the field as it was set, while Lottie computes the duration from the frame count and
     * frame rate.
     */
    public float getDuration() {
        return duration;
    }
}
