// Stand-in for androidx.compose.ui.platform.ViewConfiguration under its obfuscated name m66, kept as data.
package unnamed;

public final class m66 {
}
