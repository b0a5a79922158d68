// Stand-in for Room 2.7's RoomOpenDelegate: a real androidx.room.RoomOpenHelper.Delegate that carries the identity
// hashes and starts the database's invalidation tracker when the database opens.
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class OpenHelper extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final String identityHash;
    public final String legacyIdentityHash;

    public OpenHelper(RoomDatabase database, int version, String identityHash, String legacyIdentityHash) {
        super(version);
        this.database = database;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        this.database.initInvalidationTracker(db);
    }
}
