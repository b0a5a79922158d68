// Stand-in for androidx.compose.ui.graphics.AndroidPaint under its obfuscated name uc, on an Android Paint (a):
// blend mode (b, d(mode); kept as data), colour filter (d, f(filter)), style l (1: stroke), stroke width k, cap
// a()/i and join b()/j (Compose's order is Android's), filter quality g (0: no bitmap filtering).
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;

public final class uc {
    public final Paint a;
    public int b = 3;
    public Object d;

    public uc(Paint a) {
        this.a = a;
    }

    public void l(int style) {
        a.setStyle(Paint.Style.values()[style]);
    }

    public void f(Object filter) {
        d = filter;
        a.setColorFilter((ColorFilter) filter);
    }

    public void d(int mode) {
        b = mode;
    }

    public void k(float width) {
        a.setStrokeWidth(width);
    }

    public int a() {
        return a.getStrokeCap().ordinal();
    }

    public void i(int cap) {
        a.setStrokeCap(Paint.Cap.values()[cap]);
    }

    public int b() {
        return a.getStrokeJoin().ordinal();
    }

    public void j(int join) {
        a.setStrokeJoin(Paint.Join.values()[join]);
    }

    public void g(int quality) {
        a.setFilterBitmap(quality != 0);
    }
}
