/*
 * Maps device_state rows to DeviceState objects and back. readDeviceState builds one object from
 * the cursor's current row, and both insert methods funnel into one transactional write through
 * the shared insertion adapter. Listing unsynced rows and marking rows synced reuse the generic
 * helpers in DeviceLocationStateDao, with this table's deviceStateSynced flag and its deviceId
 * key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.ua.selvirex.antitheft.DeviceState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO of the device_state table. The suspend methods run on Room's executors through
 * CoroutinesRoom; inserts replace the row of the same deviceId.
 */
public final class DeviceStateDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public DeviceStateDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, 2);
    }

    /**
     * Columns are found by name for every row, and a missing column throws
     * IllegalArgumentException. isCharging, deviceStateSynced and deviceStateDeleted are true for
     * any nonzero integer, so 1 and 5 both give true. batteryLevel is passed through as stored,
     * with no range check here.
     */
    public static DeviceState readDeviceState(Cursor cursor) {
        return new DeviceState(
                cursor.getString(cursor.getColumnIndexOrThrow("deviceId")),
                cursor.getString(cursor.getColumnIndexOrThrow("appVersion")),
                cursor.getInt(cursor.getColumnIndexOrThrow("batteryLevel")),
                cursor.getInt(cursor.getColumnIndexOrThrow("isCharging")) != 0,
                cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")),
                DeviceLocationStateDao.parseConnectionState(cursor.getString(cursor.getColumnIndexOrThrow("activityType"))),
                cursor.getLong(cursor.getColumnIndexOrThrow("deviceStateUpdateTimestamp")),
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceStateSynced")) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceStateDeleted")) != 0);
    }

    /**
     * A single state is wrapped in a list so that single and bulk writes share insertAll's
     * transaction.
     */
    public final Object insert(DeviceState deviceState, Continuation continuation) {
        return insertAll(Arrays.asList(deviceState), continuation);
    }

    public final Object insertAll(List<DeviceState> deviceStates, Continuation continuation) {
        // Passing true runs the adapter's write inside a Room transaction, so a failing row rolls
        // back the rows written before it from the same list.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.insertionAdapter.insert(this.database, deviceStates);
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * The rows the server does not have yet.
     */
    public final Object getUnsynced(Continuation continuation) {
        // readDeviceState is the mapper, so the shared unsynced query yields DeviceState objects.
        return DeviceLocationStateDao.queryUnsynced(this.database, "device_state", "deviceStateSynced", DeviceStateDao::readDeviceState, continuation);
    }

    public final Object markSynced(List<String> deviceIds, Continuation continuation) {
        // The ids are matched against deviceId, and the flag set is the same deviceStateSynced
        // column that getUnsynced filters on.
        return DeviceLocationStateDao.markSynced(this.database, "device_state", "deviceStateSynced", "deviceId", deviceIds, continuation);
    }
}
