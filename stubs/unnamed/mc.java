// Stand-in for Compose foundation's LegacyPlatformTextInputServiceAdapter under its obfuscated name mc: the text
// input modifier node it serves (a), kept as data.
package unnamed;

public final class mc {
    public ew2 a;
}
