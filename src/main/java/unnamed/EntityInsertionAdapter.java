/*
 * Writes Room entities into one of three SQLite tables with INSERT OR REPLACE. kind selects the
 * table in both createQuery and bind, so the SQL text and the bind order always belong to the same
 * table. insert drives the write: it compiles the query once, binds and runs it once per entity,
 * and does all of this inside a single database transaction. Any kind other than 0 or 1 falls
 * through to device_state.
 */
package unnamed;

import com.ua.selvirex.antitheft.Device;
import com.ua.selvirex.antitheft.DeviceLocation;
import com.ua.selvirex.antitheft.DeviceState;

/**
 * Insert-or-replace adapter of one entity table, picked by kind: 0 device_location, 1 device,
 * 2 device_state. Column order in each query matches the bind order below.
 */
public final class EntityInsertionAdapter {
    public final Object dao;
    /**
     * Read by both switches, so a kind of 5 gives the device_state query and a DeviceState cast,
     * the same as 2.
     */
    public final int kind;

    public EntityInsertionAdapter(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    /**
     * SQLite's OR REPLACE deletes any row that conflicts on a unique key, then inserts the new
     * row, so writing the same entity twice leaves one row holding the newer values.
     */
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `device_location` (`locationId`,`deviceId`,`latitude`,`longitude`,`activityType`,`deviceLocationCreateTimestamp`,`deviceLocationUpdateTimestamp`,`deviceLocationSynced`,`deviceLocationDeleted`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `device` (`deviceId`,`deviceName`,`deviceColor`,`deviceLocationState`,`deviceOsInfo`,`deviceCreateTimestamp`,`deviceUpdateTimestamp`,`deviceSynced`,`deviceDeleted`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `device_state` (`deviceId`,`appVersion`,`batteryLevel`,`isCharging`,`latitude`,`longitude`,`activityType`,`deviceStateUpdateTimestamp`,`deviceStateSynced`,`deviceStateDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Placeholder indexes start at 1. Every column is bound for every entity, so a reused
     * statement keeps no value from the previous entity. The entity must match kind, otherwise the
     * cast throws ClassCastException.
     */
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                DeviceLocation location = (DeviceLocation) entity;
                statement.bindString(1, location.getLocationId());
                statement.bindString(2, location.getDeviceId());
                statement.bindDouble(3, location.getLatitude());
                statement.bindDouble(4, location.getLongitude());
                // Stored as the enum constant's name, so renaming a constant changes the text
                // written for it.
                statement.bindString(5, location.getActivityType().name());
                statement.bindLong(6, location.getDeviceLocationCreateTimestamp());
                statement.bindLong(7, location.getDeviceLocationUpdateTimestamp());
                // Booleans become integers: true binds 1 and false binds 0.
                statement.bindLong(8, location.getDeviceLocationSynced() ? 1L : 0L);
                statement.bindLong(9, location.getDeviceLocationDeleted() ? 1L : 0L);
                return;
            }
            case 1: {
                Device device = (Device) entity;
                statement.bindString(1, device.getDeviceId());
                statement.bindString(2, device.getDeviceName());
                statement.bindLong(3, device.getDeviceColor());
                // The location state is stored as the text that
                // DeviceLocationStateDao.permissionStateToString returns for it.
                statement.bindString(4, DeviceLocationStateDao.permissionStateToString(device.getDeviceLocationState()));
                statement.bindString(5, device.getDeviceOsInfo());
                statement.bindLong(6, device.getDeviceCreateTimestamp());
                statement.bindLong(7, device.getDeviceUpdateTimestamp());
                statement.bindLong(8, device.getDeviceSynced() ? 1L : 0L);
                statement.bindLong(9, device.getDeviceDeleted() ? 1L : 0L);
                return;
            }
            // Ten columns here against nine in the other two tables, matching the ten placeholders
            // in the default query.
            default: {
                DeviceState state = (DeviceState) entity;
                statement.bindString(1, state.getDeviceId());
                statement.bindString(2, state.getAppVersion());
                statement.bindLong(3, state.getBatteryLevel());
                statement.bindLong(4, state.isCharging() ? 1L : 0L);
                statement.bindDouble(5, state.getLatitude());
                statement.bindDouble(6, state.getLongitude());
                statement.bindString(7, state.getActivityType().name());
                statement.bindLong(8, state.getDeviceStateUpdateTimestamp());
                statement.bindLong(9, state.getDeviceStateSynced() ? 1L : 0L);
                statement.bindLong(10, state.getDeviceStateDeleted() ? 1L : 0L);
            }
        }
    }

    /**
     * Inserts each entity with one compiled statement, inside the database's transaction so that its
     * invalidation tracker sees the write.
     */
    public final void insert(androidx.room.RoomDatabase database, Iterable entities) {
        // The statement is compiled once, before the transaction, and reused for every entity.
        androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement(createQuery());
        // If bind or executeInsert throws, setTransactionSuccessful is never reached and
        // endTransaction rolls back the rows already inserted in this call. An empty iterable
        // commits a transaction that writes nothing.
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction first and then closes the statement, on both success and
            // failure.
            database.endTransaction();
            try {
                statement.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
