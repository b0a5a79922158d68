// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance, the receiver given to column content.
package unnamed;

public final class ColumnScopeInstance {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();

    private ColumnScopeInstance() {
    }
}
