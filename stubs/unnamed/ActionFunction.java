// Stands for kotlin.jvm.functions.Function1 (a one-argument function); not generic, as its callers use it raw beside Function<Object> supertypes.
package unnamed;

public interface ActionFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
