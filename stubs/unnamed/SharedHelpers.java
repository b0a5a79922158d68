// kotlinx.serialization's serializer lookup under the name ComposeUtils.hasRoute calls: serializerOf(route class)
// hands on to SerializersKt.serializer(KClass).
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static KSerializer serializerOf(KClass route) {
        return SerializersKt.serializer(route);
    }
}
