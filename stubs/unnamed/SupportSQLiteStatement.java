// Stand-in for androidx.sqlite.SQLiteStatement (Room 2.7) over a Cursor of the real Room 2.6.1 database: the bound
// values are collected and the query runs at the first read; positions are 1-based for binds, 0-based for reads.
package unnamed;

import java.util.ArrayList;

import android.database.Cursor;

public final class SupportSQLiteStatement {
    private final androidx.room.RoomDatabase database;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    public SupportSQLiteStatement(androidx.room.RoomDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    private void bind(int index, Object value) {
        while (this.args.size() < index) {
            this.args.add(null);
        }
        this.args.set(index - 1, value);
    }

    public void bindString(int index, String value) {
        bind(index, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    private Cursor cursor() {
        if (this.cursor == null) {
            // The query runs once, with the values bound so far; later binds have no effect, and
            // there is no reset to run it again as SQLiteStatement allows.
            this.cursor = this.database.query(this.sql, this.args.toArray());
        }
        return this.cursor;
    }

    public boolean step() {
        return cursor().moveToNext();
    }

    public String getString(int index) {
        return cursor().getString(index);
    }

    public long getLong(int index) {
        return cursor().getLong(index);
    }

    public double getDouble(int index) {
        return cursor().getDouble(index);
    }

    public boolean isNull(int index) {
        return cursor().isNull(index);
    }

    public int getColumnCount() {
        return cursor().getColumnCount();
    }

    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    public void close() {
        if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
