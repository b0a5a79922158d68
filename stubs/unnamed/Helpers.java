// Stands for Room's SQLiteStatementUtil.getColumnIndex: the index of a result column by name, or -1.
package unnamed;

public final class Helpers {
    private Helpers() {
    }

    public static int columnIndexOf(SupportSQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
