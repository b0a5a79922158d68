// Stands for kotlin.jvm.functions.Function3 (a three-argument function); not generic, as its callers use it raw beside Function<Object> supertypes.
package unnamed;

public interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
