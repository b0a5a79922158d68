/*
 * Room open helper for schema version 1. createAllTables builds the three tables, the deviceId
 * index and room_master_table holding IDENTITY_HASH; dropAllTables removes the three data tables.
 * Room compares the stored hash with IDENTITY_HASH on open to tell whether the schema on disk
 * matches. device and device_state share deviceId as primary key, so a device has at most one
 * state row. device_location keys rows by locationId and can hold many per device.
 */
package unnamed;

import com.ua.selvirex.antitheft.db.AppDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema of AppDatabase (version 1): the tables device, device_state and device_location, with
 * the columns the entities Device, DeviceState and DeviceLocation carry.
 */
public final class OpenHelperImpl extends OpenHelper {
    public static final String IDENTITY_HASH = "6d0b7c1f1a8e4b0f9c3e2a5d7f1e9b24";

    public OpenHelperImpl(AppDatabase_Impl database) {
        super(database, 1, IDENTITY_HASH, IDENTITY_HASH);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Booleans such as deviceSynced and deviceDeleted are stored as INTEGER 0 or 1, and
        // timestamps as INTEGER. Every column is NOT NULL, so an insert missing a value fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceColor` INTEGER NOT NULL, `deviceLocationState` TEXT NOT NULL, `deviceOsInfo` TEXT NOT NULL, `deviceCreateTimestamp` INTEGER NOT NULL, `deviceUpdateTimestamp` INTEGER NOT NULL, `deviceSynced` INTEGER NOT NULL, `deviceDeleted` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_state` (`deviceId` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isCharging` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `activityType` TEXT NOT NULL, `deviceStateUpdateTimestamp` INTEGER NOT NULL, `deviceStateSynced` INTEGER NOT NULL, `deviceStateDeleted` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_location` (`locationId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `activityType` TEXT NOT NULL, `deviceLocationCreateTimestamp` INTEGER NOT NULL, `deviceLocationUpdateTimestamp` INTEGER NOT NULL, `deviceLocationSynced` INTEGER NOT NULL, `deviceLocationDeleted` INTEGER NOT NULL, PRIMARY KEY(`locationId`))");
        // Lets lookups of device_location by deviceId use an index instead of scanning the whole
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_location_deviceId` ON `device_location` (`deviceId`)");
        // Row 42 is the single row holding the identity hash; INSERT OR REPLACE keeps it to one
        // row if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is not dropped here; its hash row is rewritten whenever
        // createAllTables runs.
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `device_state`");
        db.execSQL("DROP TABLE IF EXISTS `device_location`");
    }
}
