// Stand-in for the IME action handler Compose foundation's text field hands to its input session, under its
// obfuscated name pn5, kept as data.
package unnamed;

public final class pn5 {
}
