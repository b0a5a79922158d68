package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Loads device_state rows and device_location rows into caller-supplied maps keyed by deviceId,
 * and converts enums to and from the strings stored in the columns.
 */
public final class DeviceLocationStateDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public DeviceLocationStateDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, 1);
    }

    /**
     * Matching is exact and case-sensitive. Any other string goes to IllegalStateHelper.fail.
     */
    public static ConnectionState parseConnectionState(String value) {
        if (ObjectsUtils.isEqual(value, "UNKNOWN")) {
            return ConnectionState.UNKNOWN;
        }
        if (ObjectsUtils.isEqual(value, "DISCONNECTION")) {
            return ConnectionState.DISCONNECTION;
        }
        IllegalStateHelper.fail(Strings.concat("Can't convert value to enum, unknown value: ", value));
        return null;
    }

    /**
     * Works by ordinal, so reordering PermissionState constants changes the stored strings. It
     * must stay the inverse of parsePermissionState.
     */
    public static String permissionStateToString(PermissionState permissionState) {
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
        ExhaustiveHelper.unreachable();
        return null;
    }

    /**
     * A String switch throws NullPointerException on null. Unknown names go to
     * IllegalStateHelper.fail.
     */
    public static PermissionState parsePermissionState(String stateName) {
        switch (stateName) {
            case "ENABLING":
                return PermissionState.ENABLING;
            case "ENABLED":
                return PermissionState.ENABLED;
            case "PERMISSION_NOT_GRANTED":
                return PermissionState.PERMISSION_NOT_GRANTED;
            case "DISABLED":
                return PermissionState.DISABLED;
            default:
                IllegalStateHelper.fail("Can't convert value to enum, unknown value: ".concat(stateName));
                return null;
        }
    }

    /**
     * Replaces each key's value in keyedMap with the DeviceState read for it. Keys with no row
     * keep their existing value. An empty key set returns at once without a query.
     */
    public final void loadDeviceStates(SupportSQLiteDatabase supportSQLiteDatabase, KeyedMap keyedMap) {
        KeySet keySet = (KeySet) keyedMap.keySet();
        KeyStorage storage = keySet.storage;
        if (storage.isEmpty()) {
            return;
        }
        // 999 matches the classic SQLite limit on bound parameters per statement. Larger key sets
        // go to fetchInChunks.
        if (keyedMap.size <= 999) {
            StringBuilder newBuilder = HashUtil.newBuilder("SELECT `deviceId`,`appVersion`,`batteryLevel`,`isCharging`,`latitude`,`longitude`,`activityType`,`deviceStateUpdateTimestamp`,`deviceStateSynced`,`deviceStateDeleted` FROM `device_state` WHERE `deviceId` IN (");
            int count = storage.count;
            ChannelFactory.appendPlaceholders(count, newBuilder);
            newBuilder.append(")");
            String sb = newBuilder.toString();
            SupportSQLiteStatement compileStatement = supportSQLiteDatabase.compileStatement(sb);
            // SQLite parameters are 1-based. Each key fills one placeholder in iteration order, so
            // placeholder count and key count must match.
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
                // If there is no deviceId column, nothing is loaded. The finally block still
                // closes the statement.
                if (columnIndex == -1) {
                    return;
                }
                while (compileStatement.step()) {
                    String string = compileStatement.getString(columnIndex);
                    if (keyedMap.containsKey(string)) {
                        // Fixed positions 0 to 9 follow the order of the SELECT list, so editing
                        // that list means editing these reads.
                        String string2 = compileStatement.getString(0);
                        String string3 = compileStatement.getString(1);
                        int i2 = (int) compileStatement.getLong(2);
                        boolean z = ((int) compileStatement.getLong(3)) != 0;
                        double d2 = compileStatement.getDouble(4);
                        double d3 = compileStatement.getDouble(5);
                        ConnectionState parseConnectionState = parseConnectionState(compileStatement.getString(6));
                        long j = compileStatement.getLong(7);
                        boolean z2 = ((int) compileStatement.getLong(8)) != 0;
                        boolean z3 = ((int) compileStatement.getLong(9)) != 0;
                        // If several rows share a deviceId, the last row read wins.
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
     * Appends every matching device_location row to the list stored under its deviceId. Keys whose
     * value is null are skipped, not created.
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
                    if (list != null) {
                        // Positions 0 to 8 follow the SELECT list order.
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
}
