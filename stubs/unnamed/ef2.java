// Stand-in for androidx.compose.ui.text.input.ImeOptions under its obfuscated name ef2, kept as data.
package unnamed;

public final class ef2 {
}
