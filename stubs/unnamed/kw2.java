// Stand-in for Compose foundation's LegacyTextInputMethodRequest under its obfuscated name kw2: what a started text
// input session is given (value, IME options, callbacks, field state, selection manager, view configuration), kept
// as data.
package unnamed;

public final class kw2 {
    public pn5 c;
    public ActionFunction d;
    public jw2 e;
    public Object f;
    public m66 g;
    public EditorValue h;
    public ef2 i;
}
