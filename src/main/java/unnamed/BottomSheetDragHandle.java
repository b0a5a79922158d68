/*
 * Emits a drag handle in a composition: it reads a localized description, sets up a box layout
 * node with a fixed alignment, then fills it through ys5.b with the caller's lambda and registers
 * a restart lambda carrying the same flags.
 */
package unnamed;

import com.ua.selvirex.antitheft.R;

public abstract class BottomSheetDragHandle {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final gx5 dragHandleSpec = ComposableLambdas.d0(300, 2, zk1.a);

    public static final void DragHandle(rn0 composableLambda, x22 composer, int flags) {
        composer.e0(1033612924);
        // The body runs when flags bit 1 is set or the masked bits differ from 18; otherwise
        // composer.V() skips it.
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            String description = ko4.F(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            yy alignment = ug4.G;
            h92 modifier = new h92(alignment);
            nb3 measurePolicy = e60.d(ug4.b, false);
            int compositeKeyHash = z11.s(composer);
            s24 localMap = composer.l();
            wg3 materializedModifier = bb3.Q(composer, modifier);
            sp0.j.getClass();
            zq0 factory = rp0.b;
            composer.g0();
            // When composer.S is set a new node is created from factory; otherwise the existing
            // node is reused through q0.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            s06.c(rp0.g, composer, measurePolicy);
            s06.c(rp0.f, composer, localMap);
            pf keyHashSetter = rp0.j;
            if (composer.S || !ObjectsUtils.areEqual(composer.N(), compositeKeyHash)) {
                nv0.r(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
            }
            s06.c(rp0.d, composer, materializedModifier);
            ys5.b(us5.a(390, composer), ComposableLambdas.V(2059851063, new g81(description, 2), composer), ys5.c(composer), null, false, composableLambda, composer, 100663344);
            composer.r(true);
        } else {
            composer.V();
        }
        gh4 scope = composer.t();
        if (scope != null) {
            scope.d = new y6(composableLambda, flags, 3);
        }
    }
}
