// Stand-in: ktor's KtorSimpleLogger(name) (io.ktor.util.logging) under the decompiled name Loggers.named; hands on to it.
package unnamed;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import org.slf4j.Logger;

public final class Loggers {
    private Loggers() {
    }

    public static Logger named(String name) {
        return KtorSimpleLoggerJvmKt.KtorSimpleLogger(name);
    }
}
