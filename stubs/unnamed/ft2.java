// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under its obfuscated name ft2: its canvas scope
// (a); a() is drawContent (the node's content is drawn by its own view here); z(dp) is Dp.toPx at the density.
package unnamed;

public final class ft2 {
    public final xc0 a;
    public final float density;

    public ft2(xc0 a, float density) {
        this.a = a;
        this.density = density;
    }

    public void a() {
    }

    public float z(float dp) {
        return dp * density;
    }
}
