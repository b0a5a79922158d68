// Stands for kotlin.jvm.functions.Function0 (a function without arguments); not generic, as its callers use it raw beside Function<Object> supertypes.
package unnamed;

public interface Provider2 extends kotlin.jvm.functions.Function0<Object> {
}
