/*
 * Reads and writes rows of the device_location table. readDeviceLocation turns the cursor's
 * current row into a DeviceLocation. insert and insertAll both write through one shared insertion
 * adapter inside a transaction. The unsynced query and the sync marking are handed to the generic
 * helpers in DeviceLocationStateDao, together with this table's name, its synced-flag column and
 * its key column.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.ua.selvirex.antitheft.DeviceLocation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO of the device_location table. The suspend methods run on Room's executors through
 * CoroutinesRoom; inserts replace the row of the same locationId.
 */
public final class DeviceLocationDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public DeviceLocationDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, 0);
    }

    /**
     * Each column is looked up by name for every row, so a missing column throws
     * IllegalArgumentException instead of reading the wrong index. Integer flags count as true for
     * any nonzero value, so a stored 2 reads as true. The activityType text goes through the
     * parser that DeviceLocationStateDao shares.
     */
    public static DeviceLocation readDeviceLocation(Cursor cursor) {
        return new DeviceLocation(
                cursor.getString(cursor.getColumnIndexOrThrow("locationId")),
                cursor.getString(cursor.getColumnIndexOrThrow("deviceId")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")),
                DeviceLocationStateDao.parseConnectionState(cursor.getString(cursor.getColumnIndexOrThrow("activityType"))),
                cursor.getLong(cursor.getColumnIndexOrThrow("deviceLocationCreateTimestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("deviceLocationUpdateTimestamp")),
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceLocationSynced")) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceLocationDeleted")) != 0);
    }

    /**
     * The single row is wrapped in a one-element list so that it takes the same transactional path
     * as insertAll.
     */
    public final Object insert(DeviceLocation deviceLocation, Continuation continuation) {
        return insertAll(Arrays.asList(deviceLocation), continuation);
    }

    public final Object insertAll(List<DeviceLocation> deviceLocations, Continuation continuation) {
        // The true argument runs the block inside a Room transaction, so an exception part-way
        // through a list rolls back the rows already written from it. The block returns Unit
        // because the suspend call has no result.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.insertionAdapter.insert(this.database, deviceLocations);
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * The rows the server does not have yet.
     */
    public final Object getUnsynced(Continuation continuation) {
        // readDeviceLocation is passed as the row mapper, so the shared query returns
        // DeviceLocation objects.
        return DeviceLocationStateDao.queryUnsynced(this.database, "device_location", "deviceLocationSynced", DeviceLocationDao::readDeviceLocation, continuation);
    }

    /**
     * The ids are matched against the locationId column, and the flag set is the same
     * deviceLocationSynced column that getUnsynced queries.
     */
    public final Object markSynced(List<String> locationIds, Continuation continuation) {
        return DeviceLocationStateDao.markSynced(this.database, "device_location", "deviceLocationSynced", "locationId", locationIds, continuation);
    }
}
