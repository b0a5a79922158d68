// Hands on to kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (a Java class's KClass).
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassHandles {
    private ClassHandles() {
    }

    public static KClass of(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
