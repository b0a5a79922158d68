// Stand-in for androidx.compose.foundation.layout.RowScope (the receiver of a dialog button's content) under the name some callers use.
package unnamed;

public interface DialogState {
}
