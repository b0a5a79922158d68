// Stand-in for androidx.compose.ui.text.input.ImeOptions, kept as data.
package unnamed;

public final class ImeOptions {
}
