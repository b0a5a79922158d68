// Stand-in for androidx.sqlite.SQLiteConnection (Room 2.7) over the real Room 2.6.1 database: compileStatement is
// SQLiteConnection.prepare.
package unnamed;

public final class SupportSQLiteDatabase {
    public final androidx.room.RoomDatabase database;

    public SupportSQLiteDatabase(androidx.room.RoomDatabase database) {
        this.database = database;
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(this.database, sql);
    }
}
