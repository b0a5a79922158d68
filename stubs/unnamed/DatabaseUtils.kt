// Stands for Room 2.7's DBUtil.performBlocking under the name the code uses, over the Room 2.6.1 in the build: runs
// the block on the database's readable or writable connection, inside a transaction when asked.
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Callable

object DatabaseUtils {
    @JvmStatic
    fun <R> perform(database: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SupportSQLiteDatabase) -> R): R {
        val helper = database.openHelper
        val connection = if (isReadOnly) helper.readableDatabase else helper.writableDatabase
        return if (inTransaction) database.runInTransaction(Callable { block(connection) }) else block(connection)
    }
}
