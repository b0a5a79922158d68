// Stand-in for Compose foundation's LegacyAdaptingPlatformTextInputModifierNode under its obfuscated name ew2: the
// text field's state (H) and its selection manager (I), kept as data.
package unnamed;

public final class ew2 {
    public jw2 H;
    public Object I;
}
