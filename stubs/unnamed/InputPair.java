// Stands for kotlin.Pair as the compiled FCM handler reads it (first and second as the fields a and b).
package unnamed;

public final class InputPair {
    public final Object a;
    public final Object b;

    public InputPair(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
