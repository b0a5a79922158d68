// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope under its obfuscated name xc0: its draw
// parameters (a, whose c is the canvas), the stroke paint it caches (d) and its size (d(), two floats, width high).
package unnamed;

public final class xc0 {
    public final Params a;
    public uc d;
    private final long size;

    public xc0(vc0 canvas, long size) {
        this.a = new Params(canvas);
        this.size = size;
    }

    public long d() {
        return size;
    }

    public static final class Params {
        public final vc0 c;

        Params(vc0 c) {
            this.c = c;
        }
    }
}
