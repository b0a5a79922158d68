// Stand-in for com.airbnb.lottie.LottieComposition under its obfuscated name k43, kept as data: b() is its duration in
// milliseconds, n the number of steps a progress is snapped to.
package unnamed;

public final class k43 {
    public float duration;
    public float n;

    public float b() {
        return duration;
    }
}
