// Hands on to kotlinx.serialization.SealedClassSerializer (the serializer of a sealed class); its serial name is the base class's qualified name, as the plugin gives it.
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class SealedClassDescriptor<T> extends SerializerHandOn<T> {
    public SealedClassDescriptor(KClass<T> baseClass, KClass<? extends T>[] subclasses, KSerializer<? extends T>[] subclassSerializers, Annotation[] classAnnotations) {
        super(new SealedClassSerializer<T>(baseClass.getQualifiedName(), baseClass, subclasses, subclassSerializers, classAnnotations));
    }
}
