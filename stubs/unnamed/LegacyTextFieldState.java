// Stand-in for Compose foundation's LegacyTextFieldState: getLayoutResult() is the field's text
// layout, when laid out (null before).
package unnamed;

public final class LegacyTextFieldState {
    public TextLayoutResultProxy layoutResult;

    public TextLayoutResultProxy getLayoutResult() {
        return layoutResult;
    }
}
