// kotlinx.serialization's ObjectSerializer and EnumSerializer (final classes) under the decompiled names SingletonSerializer, ObjectDescriptor and EnumTypeSerializer: each hands on to the real one.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer that hands every call on to a real one. */
abstract class SerializerHandOn<T> implements KSerializerRef<T> {
    private final KSerializer<T> real;

    SerializerHandOn(KSerializer<T> real) {
        this.real = real;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        real.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }
}
