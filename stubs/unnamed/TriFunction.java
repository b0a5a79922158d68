// Stands for kotlin.jvm.functions.Function3 (a three-argument function).
package unnamed;

public interface TriFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
