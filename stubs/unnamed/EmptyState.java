// Stand-in for androidx.compose.foundation.layout.WindowInsets (a sheet's window insets, and the insets the screens pad by) as some callers name it: kept as data, no insets.
package unnamed;

public final class EmptyState {
    public static final EmptyState NONE = new EmptyState();

    private EmptyState() {
    }
}
