/*
 * Holds only the RoomDatabase it was built with, exposed as database.
 */
package unnamed;

/**
 * DAO behind AppDatabase.alarmDao(). No caller reads or writes through it, so it has no queries.
 */
public final class AlarmDao {
    public final RoomDatabase database;

    public AlarmDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
}
