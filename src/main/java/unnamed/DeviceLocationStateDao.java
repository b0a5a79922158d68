/*
 * Reads and writes device rows and their related state and location rows through Room, converting
 * the two enums to and from strings. Single-row and sync calls run their SQL inside
 * CoroutinesRoom.execute. The combined read loads all devices, seeds one map keyed by deviceId for
 * states and one for location lists, fills both with the key-set loaders, then pairs each device
 * with its entries. queryUnsynced and markSynced take table and column names so the same sync
 * bookkeeping can work on other tables; updateStatus clears a device's sync flag and markSynced
 * sets it.
 */
package unnamed;

import com.ua.selvirex.antitheft.enums.ActivityType;
import com.ua.selvirex.antitheft.enums.LocationDetectionState;
import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.ua.selvirex.antitheft.Device;
import com.ua.selvirex.antitheft.DeviceLocation;
import com.ua.selvirex.antitheft.DeviceState;
import com.ua.selvirex.antitheft.models.db.DeviceWithStateWithLocation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class DeviceLocationStateDao {
    /**
     * The Room database every query and transaction here runs on.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public DeviceLocationStateDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, 1);
    }

    /**
     * Only the exact strings UNKNOWN and DISCONNECTION map to a value; anything else goes to
     * IllegalStateHelper.fail with the text attached, and null follows if that call returns. Both
     * loaders use it for the activityType column.
     */
    public static ActivityType parseConnectionState(String value) {
        if (ObjectsUtils.isEqual(value, "UNKNOWN")) {
            return ActivityType.UNKNOWN;
        }
        if (ObjectsUtils.isEqual(value, "DISCONNECTION")) {
            return ActivityType.DISCONNECTION;
        }
        IllegalStateHelper.fail(Strings.concat("Can't convert value to enum, unknown value: ", value));
        return null;
    }

    /**
     * Works by ordinal, so reordering LocationDetectionState constants changes the stored strings. It
     * must stay the inverse of parsePermissionState.
     */
    public static String permissionStateToString(LocationDetectionState permissionState) {
        int ordinal = permissionState.ordinal();
        if (ordinal == 0) {
            return "DISABLED";
        }
        if (ordinal == 1) {
            return "PERMISSION_NOT_GRANTED";
        }
        if (ordinal == 2) {
            return "ENABLING";
        }
        if (ordinal == 3) {
            return "ENABLED";
        }
        // Reached only for an ordinal past 3, that is, a constant with no string in this mapping.
        ExhaustiveHelper.unreachable();
        return null;
    }

    /**
     * A switch on a String throws NullPointerException for null, so a null deviceLocationState
     * column fails here; unknown names go to IllegalStateHelper.fail. Matching is case-sensitive,
     * so "enabled" does not match ENABLED.
     */
    public static LocationDetectionState parsePermissionState(String stateName) {
        switch (stateName) {
            case "ENABLING":
                return LocationDetectionState.ENABLING;
            case "ENABLED":
                return LocationDetectionState.ENABLED;
            case "PERMISSION_NOT_GRANTED":
                return LocationDetectionState.PERMISSION_NOT_GRANTED;
            case "DISABLED":
                return LocationDetectionState.DISABLED;
            default:
                IllegalStateHelper.fail("Can't convert value to enum, unknown value: ".concat(stateName));
                return null;
        }
    }

    /**
     * Fills keyedMap, whose keys are deviceIds, with the DeviceState row for each key; keys with
     * no row keep their old value. Rows come from one IN query when there are at most 999 keys,
     * SQLite's long-standing default limit on bound parameters per statement, and through
     * RelationFetcher.fetchInChunks otherwise.
     */
    public final void loadDeviceStates(SupportSQLiteDatabase supportSQLiteDatabase, KeyedMap keyedMap) {
        KeySet keySet = (KeySet) keyedMap.keySet();
        KeyStorage storage = keySet.storage;
        // With no keys there is nothing to look up, so no query is built.
        if (storage.isEmpty()) {
            return;
        }
        if (keyedMap.size <= 999) {
            StringBuilder newBuilder = HashUtil.newBuilder("SELECT `deviceId`,`appVersion`,`batteryLevel`,`isCharging`,`latitude`,`longitude`,`activityType`,`deviceStateUpdateTimestamp`,`deviceStateSynced`,`deviceStateDeleted` FROM `device_state` WHERE `deviceId` IN (");
            int count = storage.count;
            ChannelFactory.appendPlaceholders(count, newBuilder);
            newBuilder.append(")");
            String sb = newBuilder.toString();
            SupportSQLiteStatement compileStatement = supportSQLiteDatabase.compileStatement(sb);
            // SQLite numbers bound parameters from 1, so the first deviceId goes to index 1, the
            // second to 2, and so on.
            int i = 1;
            Iterator iterator = keySet.iterator();
            while (true) {
                KeyIterator keyIterator = (KeyIterator) iterator;
                if (!keyIterator.hasNext()) {
                    break;
                }
                compileStatement.bindString(i, (String) keyIterator.next());
                i++;
            }
            try {
                // The deviceId column is found by name only to match rows to keys; the other
                // values are read by their fixed place in the SELECT list, so reordering those
                // columns means renumbering the getters. If the column is missing, the method
                // returns with nothing filled, and the finally still closes the statement.
                int columnIndex = Helpers.columnIndexOf(compileStatement, "deviceId");
                if (columnIndex == -1) {
                    return;
                }
                while (compileStatement.step()) {
                    String string = compileStatement.getString(columnIndex);
                    // Rows whose deviceId is not among the keys are skipped; each matching row's
                    // DeviceState is put under its deviceId.
                    if (keyedMap.containsKey(string)) {
                        String string2 = compileStatement.getString(0);
                        String string3 = compileStatement.getString(1);
                        int i2 = (int) compileStatement.getLong(2);
                        // Integer flags read 0 as false and any other value as true.
                        boolean z = ((int) compileStatement.getLong(3)) != 0;
                        double d2 = compileStatement.getDouble(4);
                        double d3 = compileStatement.getDouble(5);
                        ActivityType parseConnectionState = parseConnectionState(compileStatement.getString(6));
                        long j = compileStatement.getLong(7);
                        boolean z2 = ((int) compileStatement.getLong(8)) != 0;
                        boolean z3 = ((int) compileStatement.getLong(9)) != 0;
                        keyedMap.put(string, new DeviceState(string2, string3, i2, z, d2, d3, parseConnectionState, j, z2, z3));
                    }
                }
            } finally {
                compileStatement.close();
            }
            return;
        }
        // Too many keys for one query: load them in chunks.
        RelationFetcher.fetchInChunks(keyedMap, false, new ChunkedReadAction(this, supportSQLiteDatabase, 0));
    }

    /**
     * Same flow as loadDeviceStates, but each key maps to a list and every matching location row
     * is appended, so one device can collect many locations.
     */
    public final void loadDeviceLocations(SupportSQLiteDatabase supportSQLiteDatabase, KeyedMap keyedMap) {
        KeySet keySet = (KeySet) keyedMap.keySet();
        KeyStorage storage = keySet.storage;
        if (storage.isEmpty()) {
            return;
        }
        if (keyedMap.size <= 999) {
            StringBuilder newBuilder = HashUtil.newBuilder("SELECT `locationId`,`deviceId`,`latitude`,`longitude`,`activityType`,`deviceLocationCreateTimestamp`,`deviceLocationUpdateTimestamp`,`deviceLocationSynced`,`deviceLocationDeleted` FROM `device_location` WHERE `deviceId` IN (");
            int count = storage.count;
            ChannelFactory.appendPlaceholders(count, newBuilder);
            newBuilder.append(")");
            String sb = newBuilder.toString();
            SupportSQLiteStatement compileStatement = supportSQLiteDatabase.compileStatement(sb);
            int i = 1;
            Iterator iterator = keySet.iterator();
            while (true) {
                KeyIterator keyIterator = (KeyIterator) iterator;
                if (!keyIterator.hasNext()) {
                    break;
                }
                compileStatement.bindString(i, (String) keyIterator.next());
                i++;
            }
            try {
                int columnIndex = Helpers.columnIndexOf(compileStatement, "deviceId");
                if (columnIndex == -1) {
                    return;
                }
                while (compileStatement.step()) {
                    List list = (List) keyedMap.get(compileStatement.getString(columnIndex));
                    // A deviceId with no list in the map gives null here, and that row is dropped.
                    if (list != null) {
                        list.add(new DeviceLocation(compileStatement.getString(0), compileStatement.getString(1), compileStatement.getDouble(2), compileStatement.getDouble(3), parseConnectionState(compileStatement.getString(4)), compileStatement.getLong(5), compileStatement.getLong(6), ((int) compileStatement.getLong(7)) != 0, ((int) compileStatement.getLong(8)) != 0));
                    }
                }
            } finally {
                compileStatement.close();
            }
            return;
        }
        // Too many keys for one query: load them in chunks.
        RelationFetcher.fetchInChunks(keyedMap, true, new ChunkedReadAction(this, supportSQLiteDatabase, 1));
    }

    /**
     * Reads one Device from the cursor's current row by column name, so it works with SELECT *
     * whatever the column order; getColumnIndexOrThrow throws IllegalArgumentException when a
     * column is absent.
     */
    public static Device readDevice(Cursor cursor) {
        return new Device(
                cursor.getString(cursor.getColumnIndexOrThrow("deviceId")),
                cursor.getString(cursor.getColumnIndexOrThrow("deviceName")),
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceColor")),
                parsePermissionState(cursor.getString(cursor.getColumnIndexOrThrow("deviceLocationState"))),
                cursor.getString(cursor.getColumnIndexOrThrow("deviceOsInfo")),
                cursor.getLong(cursor.getColumnIndexOrThrow("deviceCreateTimestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("deviceUpdateTimestamp")),
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceSynced")) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceDeleted")) != 0);
    }

    /**
     * Inserts the device row, replacing the row of the same deviceId.
     */
    public final Object insert(Device device, Continuation continuation) {
        // Wraps the single device in a one-element list and goes through insertAll, so both share
        // the same write path.
        return insertAll(Arrays.asList(device), continuation);
    }

    public final Object insertAll(List<Device> devices, Continuation continuation) {
        // true runs the insert in a transaction, so a list is written as a whole or not at all.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.insertionAdapter.insert(this.database, devices);
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * The device row of deviceId, or null when there is none.
     */
    public final Object getDevice(String deviceId, Continuation continuation) {
        // false: a single read needs no transaction. moveToFirst is false when no row matches,
        // which gives null, and the cursor closes on both paths.
        return CoroutinesRoom.execute(this.database, false, () -> {
            Cursor cursor = this.database.query("SELECT * FROM `device` WHERE `deviceId` = ?", new Object[]{deviceId});
            try {
                return cursor.moveToFirst() ? readDevice(cursor) : null;
            } finally {
                cursor.close();
            }
        }, continuation);
    }

    /**
     * Sets the location state of one device and marks the row for the next sync.
     */
    public final Object updateStatus(String deviceId, LocationDetectionState permissionState, Continuation continuation) {
        // The state's string is bound at 1 and the deviceId at 2; if no row has that id, nothing
        // changes and no error is raised.
        return CoroutinesRoom.execute(this.database, true, () -> this.database.runInTransaction(() -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.database.compileStatement("UPDATE `device` SET `deviceLocationState` = ?, `deviceSynced` = 0 WHERE `deviceId` = ?");
            try {
                statement.bindString(1, permissionStateToString(permissionState));
                statement.bindString(2, deviceId);
                statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }), continuation);
    }

    /**
     * The device rows the server does not have yet.
     */
    public final Object getUnsynced(Continuation continuation) {
        // Passes readDevice as the row reader, so the result is a list of Device.
        return queryUnsynced(this.database, "device", "deviceSynced", DeviceLocationStateDao::readDevice, continuation);
    }

    public final Object markSynced(List<String> deviceIds, Continuation continuation) {
        return markSynced(this.database, "device", "deviceSynced", "deviceId", deviceIds, continuation);
    }

    /**
     * The rows of a table whose sync flag is still 0, each read by rowReader; the three sync DAOs share it.
     */
    static <T> Object queryUnsynced(RoomDatabase database, String table, String syncedColumn, Function1<Cursor, T> rowReader, Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> {
            // Table and column names are put into the SQL text because only values can be bound;
            // the 0 is bound as a value. An empty result gives an empty list.
            Cursor cursor = database.query("SELECT * FROM `" + table + "` WHERE `" + syncedColumn + "` = ?", new Object[]{0});
            try {
                List<T> rows = new ArrayList<>();
                while (cursor.moveToNext()) {
                    rows.add(rowReader.invoke(cursor));
                }
                return rows;
            } finally {
                cursor.close();
            }
        }, continuation);
    }

    /**
     * Sets a table's sync flag on the rows whose idColumn is one of ids; the three sync DAOs share it.
     */
    static Object markSynced(RoomDatabase database, String table, String syncedColumn, String idColumn, List<String> ids, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> database.runInTransaction(() -> {
            // The ids are bound from index 1 in list order, one per placeholder of the IN list.
            StringBuilder query = HashUtil.newBuilder("UPDATE `" + table + "` SET `" + syncedColumn + "` = 1 WHERE `" + idColumn + "` IN (");
            ChannelFactory.appendPlaceholders(ids.size(), query);
            query.append(")");
            androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement(query.toString());
            int i = 1;
            for (String id : ids) {
                statement.bindString(i, id);
                i++;
            }
            try {
                statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }), continuation);
    }

    /**
     * Every device with its state and its locations, read with the relation loaders above. The
     * caller runs this inside a transaction so that the three reads agree.
     */
    public final List<DeviceWithStateWithLocation> queryDevicesWithStateWithLocation() {
        // Reads every device first, then fills the two maps; the result keeps the device order of
        // this query.
        Cursor cursor = this.database.query("SELECT * FROM `device`", new Object[0]);
        List<Device> devices = new ArrayList<>();
        KeyedMap<String, DeviceState> states = new KeyedMap<>();
        KeyedMap<String, ArrayList<DeviceLocation>> locations = new KeyedMap<>();
        try {
            while (cursor.moveToNext()) {
                Device device = readDevice(cursor);
                devices.add(device);
                // Each id is seeded with null so loadDeviceStates looks it up; a device with no
                // state row keeps null in the result.
                states.put(device.getDeviceId(), null);
                // The containsKey check keeps one list per id even if the same id is read twice.
                if (!locations.containsKey(device.getDeviceId())) {
                    locations.put(device.getDeviceId(), new ArrayList<>());
                }
            }
        } finally {
            cursor.close();
        }
        // Both loaders read through this one wrapper of the same database.
        SupportSQLiteDatabase connection = new SupportSQLiteDatabase(this.database);
        loadDeviceStates(connection, states);
        loadDeviceLocations(connection, locations);
        List<DeviceWithStateWithLocation> result = new ArrayList<>();
        // Example: device d1 with two location rows and no state row gives (d1, null, [both
        // locations]).
        for (Device device : devices) {
            result.add(new DeviceWithStateWithLocation(device, states.get(device.getDeviceId()), locations.get(device.getDeviceId())));
        }
        return result;
    }

    public final Object getDevicesWithStateWithLocation(Continuation continuation) {
        // true supplies the transaction the combined read relies on.
        return CoroutinesRoom.execute(this.database, true, this::queryDevicesWithStateWithLocation, continuation);
    }

    /**
     * Emits the devices with their states and locations again whenever one of the three tables
     * changes.
     */
    public final Flow<List<DeviceWithStateWithLocation>> observeDevicesWithStateWithLocation() {
        // The table array must name every table the query reads; a change in a table left out
        // would not trigger a new emission.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"device_state", "device_location", "device"}, this::queryDevicesWithStateWithLocation);
    }
}
