// Stands for kotlinx.serialization.internal.GeneratedSerializer (the interface of plugin-generated serializers).
package unnamed;

public interface ObjectSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {
}
