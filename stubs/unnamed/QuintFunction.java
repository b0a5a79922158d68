// Stands for kotlin.jvm.functions.Function5 (a five-argument function).
package unnamed;

public interface QuintFunction<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
}
