/*
 * serializer() always returns the shared ModelSerializer.INSTANCE, never a new object.
 */
package unnamed;

public final class SerializerProvider {
    public final KSerializerRef serializer() {
        return ModelSerializer.INSTANCE;
    }
}
