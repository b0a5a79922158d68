// Stand-in for the IME action handler Compose foundation's text field hands to its input session, kept as data.
package unnamed;

public final class ImeActionHandler {
}
