// Stand-in for androidx.compose.foundation.text.KeyboardActionScope under its obfuscated name iq2, the receiver of a
// keyboard action.
package unnamed;

public interface iq2 {
}
