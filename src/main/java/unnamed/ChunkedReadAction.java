/*
 * Wraps one relation load of DeviceLocationStateDao as a Function1, so that a chunked loader can
 * call it once per KeyedMap chunk. Every call reads through the same connection and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One chunk of a relation load for RelationFetcher: kind 0 loads device_state rows, kind 1
 * device_location rows, into the chunk map.
 */
public final class ChunkedReadAction implements Function1 {
    public final DeviceLocationStateDao dao;
    public final SupportSQLiteDatabase connection;
    public final int kind;

    public ChunkedReadAction(DeviceLocationStateDao dao, SupportSQLiteDatabase connection, int kind) {
        this.dao = dao;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object chunk) {
        // Kind 0 picks device_state rows, and any other value picks device_location rows, not only
        // 1.
        if (this.kind == 0) {
            this.dao.loadDeviceStates(this.connection, (KeyedMap) chunk);
        } else {
            this.dao.loadDeviceLocations(this.connection, (KeyedMap) chunk);
        }
        return Unit.INSTANCE;
    }
}
