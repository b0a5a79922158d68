// Stand-in for androidx.compose.foundation.text.HandleState under the name some callers use.
package unnamed;

public enum HandleVisibility {
    None,
    Selection,
    Cursor
}
