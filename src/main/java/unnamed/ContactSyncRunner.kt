/*
 * Runs a ConnectionBlock through LocalDatabase.withConnection, with mode deciding how the two
 * flags are passed: mode 0 can clear the forced check, and every other mode swaps the flags.
 */
package unnamed

class ContactSyncRunner(
    val mode: Int,
    val database: LocalDatabase,
    val forceSync: Boolean,
    val retryEnabled: Boolean,
    val callback: ActionFunction,
) {
    suspend fun run(): Any? =
        when (mode) {
            0 -> {
                // An open database that is already inside a transaction turns the forced check
                // off; otherwise forceSync passes through unchanged.
                val isForcedCheck =
                    if (database.isOpen() && database.inTransaction()) false else forceSync
                val result = ConnectionBlock(
                    isForcedCheck,
                    retryEnabled,
                    database,
                    null,
                    callback,
                    0,
                )
                database.withConnection(retryEnabled, result)
            }

            else -> {
                val result = ConnectionBlock(
                    retryEnabled,
                    forceSync,
                    database,
                    null,
                    callback,
                    1,
                )
                database.withConnection(forceSync, result)
            }
        }
}
