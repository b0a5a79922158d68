// Stand-in for Compose foundation's LegacyTextFieldState under its obfuscated name jw2: d() is the field's text
// layout, when laid out (null before).
package unnamed;

public final class jw2 {
    public lp5 layoutResult;

    public lp5 d() {
        return layoutResult;
    }
}
