// Stand-in for androidx.compose.foundation.text.KeyboardActionScope, the receiver of a keyboard action.
package unnamed;

public interface KeyboardActionScope {
}
