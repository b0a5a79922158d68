// Stands for kotlin.jvm.functions.Function0 (a function without arguments).
package unnamed;

public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
