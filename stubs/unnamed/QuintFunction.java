// Stands for kotlin.jvm.functions.Function5 (a five-argument function); not generic, as its callers use it raw beside Function<Object> supertypes.
package unnamed;

public interface QuintFunction extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
