// Stands for kotlin.jvm.functions.Function2 (a two-argument function); not generic, as its callers use it raw beside SuspendLambda, a Function<Object>.
package unnamed;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
