// Stand-in for Compose foundation's LegacyPlatformTextInputServiceAdapter: the text input modifier node it serves, kept
// as data.
package unnamed;

public final class TextInputServiceAdapter {
    public TextInputModifierNode textInputModifierNode;
}
