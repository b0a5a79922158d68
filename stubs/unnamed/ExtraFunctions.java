// Hands on to kotlinx.serialization's serializer(KClass) under the R8-merged class name a caller uses.
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

public final class ExtraFunctions {
    private ExtraFunctions() {
    }

    public static KSerializer<Object> serializerFor(KClass<Object> kClass) {
        return SerializersKt.serializer(kClass);
    }
}
