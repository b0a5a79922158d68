/*
 * Builds a serializer on each invoke from the kind fixed at construction; only kind 28 yields one,
 * a new SingletonSerializer on every call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;

/** An R8-merged supplier of route serializers, by kind; kind 28 is WatchSetupRoute's (an object). */
public final class SerializerSupplier implements Function0<Object> {
    private final int kind;

    public SerializerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 28) {
            return new SingletonSerializer<>("unnamed.WatchSetupRoute", WatchSetupRoute.INSTANCE, new Annotation[0]);
        }
        // Any other kind, such as 0, throws instead of returning null.
        throw new IllegalArgumentException("No serializer of kind " + kind);
    }
}
