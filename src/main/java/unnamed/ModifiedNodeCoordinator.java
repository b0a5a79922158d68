/*
 * Layout coordinator that routes measurement, intrinsic sizes, placement and drawing through a
 * modifier while wrapping the coordinator H. e measures via modifier.e and then h1. The four
 * intrinsic queries forward the given height or width to modifier.F, U, g or p. m0 places this
 * coordinator and, unless B is set, runs F0().b() with H.C temporarily set from C. m1 draws H
 * first, then optionally outlines its own size with the shared boundsPaint.
 */
package unnamed;

public final class ModifiedNodeCoordinator extends or3 {
    public vs2 modifier;
    public ws2 modifierCache;

    public ModifiedNodeCoordinator(dt2 layoutNode, vs2 modifier) {
        super(layoutNode);
        this.modifier = modifier;
        // The cache exists from the start only when layoutNode.z is set; S0 creates it on demand,
        // and s0 and V0 read it.
        this.modifierCache = layoutNode.z != null ? new ws2(this) : null;
        // If bit 0x200 is set in a.c, construction never finishes: t42.v() runs, then throw null
        // raises NullPointerException.
        if ((((vg3) modifier).a.c & 0x200) != 0) {
            t42.v();
            throw null;
        }
    }

    public static final AndroidPaint boundsPaint = AndroidPaints.newPaint();

    static {
        boundsPaint.e(gk0.g);
        boundsPaint.setStrokeWidth(1.0f);
        boundsPaint.setStyle(1);
    }

    @Override
    public final b44 e(long constraints) {
        o0(constraints);
        q1(modifier.e(this, H, constraints));
        h1();
        return this;
    }

    @Override
    public final int s0(j7 alignmentLine) {
        ws2 cache = this.modifierCache;
        if (cache != null) {
            int value = cache.L.d(alignmentLine);
            // A negative index from d means the line is absent and maps to Integer.MIN_VALUE.
            return value >= 0 ? cache.L.c[value] : Integer.MIN_VALUE;
        } else {
            return ml2.p(this, alignmentLine);
        }
    }

    @Override
    public final int a0(int height) {
        return modifier.F(this, H, height);
    }

    @Override
    public final int P(int width) {
        return modifier.U(this, H, width);
    }

    @Override
    public final int Y(int width) {
        return modifier.g(this, H, width);
    }

    @Override
    public final int f(int height) {
        return modifier.p(this, H, height);
    }

    @Override
    public final void m0(long position, float zIndex, j12 layerBlock) {
        n1(position, zIndex, layerBlock);
        if (B) {
            return;
        }
        i1();
        boolean isShallowPlacing = C;
        H.getClass();
        H.C = isShallowPlacing;
        F0().b();
        H.C = false;
    }

    @Override
    public final void m1(AndroidCanvas canvas, n62 bounds) {
        H.getClass();
        H.Q0(canvas, bounds);

        if (((ea) gt2.a(G)).getShowLayoutBounds()) {
            or3 wrapped = H;
            if (wrapped != null && (!ak2.a(c, wrapped.c) || !sj2.a(wrapped.R, 0L))) {
                long size = c;
                // Width sits in the high 32 bits of c and height in the low 32. For example, (100L
                // << 32) | 50 yields a rectangle from 0.5,0.5 to 99.5,49.5.
                int w = (int) (size >> 32);
                int h = (int) (size & 4294967295L);
                canvas.p(0.5f, 0.5f, (float) w - 0.5f, (float) h - 0.5f, boundsPaint);
            }
        }
    }

    @Override
    public final void S0() {
        if (modifierCache == null) {
            modifierCache = new ws2(this);
        }
    }

    @Override
    public final s33 V0() {
        return modifierCache;
    }

    @Override
    public final vg3 X0() {
        return ((vg3) modifier).a;
    }

    public final void setModifier(vs2 modifier) {
        // An equal modifier is always stored. A different one with bit 0x200 is refused after
        // t42.v(), keeping the old value.
        if (!modifier.equals(this.modifier) && (((vg3) modifier).a.c & 0x200) != 0) {
            t42.v();
            return;
        }
        this.modifier = modifier;
    }
}
