/*
 * Runs one database lookup with the three strings captured at construction, so the work can be
 * handed to an executor as a Callable. kind selects the call: 0 and 1 use query, while 2 and any
 * other value use queryAll.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    /**
     * Kinds 0 and 1 behave identically, as do 2 and every other value.
     */
    public final int kind;

    public final String key;

    public final String value;

    public final String tag;

    public final QueryHolder holder;

    /**
     * The constructor's parameter order (holder, key, value, tag, kind) differs from the field
     * order.
     */
    public QueryCallable(QueryHolder queryHolder, String str, String str2, String str3, int i) {
        this.kind = i;
        this.key = str;
        this.value = str2;
        this.tag = str3;
        this.holder = queryHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SqlConnection sqlConnection;
        String str = this.key;
        String str2 = this.value;
        String str3 = this.tag;

        switch (this.kind) {
            case 0:
                // ensureOpen runs before the connection field is read, and the null check then
                // fails fast if there is still no connection.
                this.holder.database.ensureOpen();
                sqlConnection = this.holder.database.connection;
                Checks.requireNonNull(sqlConnection);
                return sqlConnection.query(str, str2, str3);
            case 1:
                this.holder.database.ensureOpen();
                sqlConnection = this.holder.database.connection;
                Checks.requireNonNull(sqlConnection);
                return sqlConnection.query(str, str2, str3);
            case 2:
                this.holder.database.ensureOpen();
                sqlConnection = this.holder.database.connection;
                Checks.requireNonNull(sqlConnection);
                return sqlConnection.queryAll(str, str2, str3);
            default:
                this.holder.database.ensureOpen();
                sqlConnection = this.holder.database.connection;
                Checks.requireNonNull(sqlConnection);
                return sqlConnection.queryAll(str, str2, str3);
        }
    }
}
