// Stands for kotlinx.serialization.KSerializer (the decompiled callers' name for it); the serializer stand-ins below are ones.
package unnamed;

public interface KSerializerRef<T> extends kotlinx.serialization.KSerializer<T> {
}
