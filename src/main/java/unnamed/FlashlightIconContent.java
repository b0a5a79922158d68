/*
 * A two-argument function that emits a padded, aligned content block through composer x22. When S
 * rejects the incoming flags, it calls V and emits nothing. Otherwise it builds a modifier chain
 * from strokeWidth and opens a node with g0. It sets alignment, composition locals, hash and
 * modifier on that node. It then runs content with this.color and a theme-derived value provided,
 * and closes with r(true).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlashlightIconContent implements Function2 {
    public final float strokeWidth;
    public final long color;
    public final rn0 content;

    @Override
    public final Object invoke(Object obj, Object issue) {
        x22 composer = (x22) obj;
        int i = ((Number)issue).intValue();
        // S receives bit 0 of i and whether the low two bits equal 2. For example, i = 2 gives
        // S(0, false); a false result skips all emission.
        if (!composer.S(i & 1, (i & 3) != 2)) {
            composer.V();
        } else {
            my3 lineCap = ys5.a;
            wg3 modOuter = tg3.a;
            wg3 modInner = v55.k(modOuter, 40.0f, 24.0f, this.strokeWidth, 8);
            my3 lineCapInner = ys5.a;
            wg3 modifiedWithPainter = lx5.M(modInner, lineCapInner);
            nb3 alignAxis = e60.d(ug4.b, false);
            int hash = z11.s(composer);
            s24 compositionLocal = composer.l();
            wg3 modChained = bb3.Q(composer, modifiedWithPainter);
            sp0.j.getClass();
            zq0 lambda = rp0.b;
            composer.g0();
            // When composer.S is set, the factory rp0.b is passed to k; otherwise q0 runs instead.
            if (composer.S) {
                composer.k(lambda);
            } else {
                composer.q0();
            }
            s06.c(rp0.g, composer, alignAxis);
            s06.c(rp0.f, composer, compositionLocal);
            pf opSetCurrentComposer = rp0.j;
            // The hash is written through nv0.r when S is set or N() no longer matches it.
            if (composer.S || !ml2.s(composer.N(), hash)) {
                nv0.r(hash, composer, hash, opSetCurrentComposer);
            }
            s06.c(rp0.d, composer, modChained);

            cq5 materialThemeHolder = xx5.a(df6.f, composer);

            // Two entries go to ko4.e with content: this.color paired via ct0.a, then a value from
            // materialThemeHolder.
            de4[] colorsAndType = new de4[2];
            colorsAndType[0] = nv0.c(this.color, ct0.a);
            colorsAndType[1] = fp5.a.a(materialThemeHolder);
            ko4.e(colorsAndType, this.content, composer, 8);
            composer.r(true);
        }
        return Unit.INSTANCE;
    }

    public FlashlightIconContent(float strokeWidth, long color, rn0 content) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.content = content;
    }

}
