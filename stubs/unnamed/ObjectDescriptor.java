// Hands on to kotlinx.serialization.internal.ObjectSerializer (the serializer of a Kotlin object).
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ObjectDescriptor<T> extends SerializerHandOn<T> {
    public ObjectDescriptor(String serialName, T objectInstance, Annotation[] classAnnotations) {
        super(new ObjectSerializer<T>(serialName, objectInstance, classAnnotations));
    }
}
