/*
 * Holds only the Room database it was built with, exposed as a public field.
 */
package unnamed;

/**
 * DAO behind AppDatabase.settingsDao(). No caller reads or writes through it, so it has no
 * queries.
 */
public final class SettingsDao {
    public final RoomDatabase database;

    public SettingsDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
}
