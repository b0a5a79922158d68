// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker under its obfuscated name bi2: one 1D tracker
// per axis (b: x, c: y).
package unnamed;

public final class bi2 {
    public final a56 b = new a56();
    public final a56 c = new a56();
}
