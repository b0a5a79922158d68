// Stand-in for androidx.room.InvalidationTracker as Room 2.7's generated code builds it: the real Room 2.6.1 tracker,
// which also keeps the names of the tables it watches.
package unnamed;

import java.util.LinkedHashMap;

public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public final String[] tableNames;

    public InvalidationTracker(RoomDatabase database, LinkedHashMap shadowTablesMap, LinkedHashMap viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        this.tableNames = tableNames;
    }
}
