// Hands on to kotlinx.serialization.internal.EnumSerializer (the serializer of an enum class).
package unnamed;

import kotlinx.serialization.internal.EnumSerializer;

public final class EnumTypeSerializer<T extends Enum<T>> extends SerializerHandOn<T> {
    public final T[] values;

    public EnumTypeSerializer(String serialName, T[] values) {
        super(new EnumSerializer<T>(serialName, values));
        this.values = values;
    }
}
