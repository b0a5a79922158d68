/*
 * Wraps platform WindowInsets in an Impl object picked by the running SDK level, and copies and
 * compares instances through that object. The constructors choose the newest Impl class the device
 * supports. The copy constructor also requires the source to already hold that class, and then has
 * the source copy its data into the new wrapper. toCompat adds root-view data when it is given an
 * attached view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    /**
     * Chosen once at class load: Impl34's value on SDK 34 and up, Impl30's on 30 to 33, and Impl's
     * below 30.
     */
    public static WindowInsetsCompat CONSUMED;
    public final Impl impl;

    static {
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            CONSUMED = Impl34.CONSUMED;
        } else if (i >= 30) {
            CONSUMED = Impl30.CONSUMED;
        } else {
            CONSUMED = Impl.CONSUMED;
        }
    }

    public WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat) {
        if (windowInsetsCompat != null) {
            Impl impl = windowInsetsCompat.impl;
            int i = Build.VERSION.SDK_INT;
            // Checks run newest first, each needing both the SDK level and the source's Impl type;
            // for example, on SDK 33 a source holding an Impl31 fails the 35 and 34 checks and
            // gets a new Impl31.
            if (i >= 35 && (impl instanceof Impl35)) {
                this.impl = new Impl35(this, (Impl35) impl);
            } else if (i >= 34 && (impl instanceof Impl34)) {
                this.impl = new Impl34(this, (Impl34) impl);
            } else if (i >= 31 && (impl instanceof Impl31)) {
                this.impl = new Impl31(this, (Impl31) impl);
            } else if (i >= 30 && (impl instanceof Impl30)) {
                this.impl = new Impl30(this, (Impl30) impl);
            } else if (i >= 29 && (impl instanceof Impl29)) {
                this.impl = new Impl29(this, (Impl29) impl);
            } else if (i >= 28 && (impl instanceof Impl28)) {
                this.impl = new Impl28(this, (Impl28) impl);
            } else if (impl instanceof ImplLegacy) {
                this.impl = new ImplLegacy(this, (ImplLegacy) impl);
            } else if (impl instanceof ImplWrapped) {
                this.impl = new ImplWrapped(this, (ImplWrapped) impl);
            } else {
                this.impl = new Impl(this);
            }
            // Called only once this.impl is assigned, since copyDataInto receives the new wrapper.
            impl.copyDataInto(this);
            return;
        }
        // A null source gives a plain Impl.
        this.impl = new Impl(this);
    }

    /**
     * Shrinks each side by its amount, never below 0, and returns the same object when no side
     * changed; for example, left 10 minus 4 is 6, and top 3 minus 5 is 0.
     */
    public static Insets subtractInsets(Insets insets, int i, int i2, int i3, int i4) {
        int max = Math.max(0, insets.left - i);
        int max2 = Math.max(0, insets.top - i2);
        int max3 = Math.max(0, insets.right - i3);
        int max4 = Math.max(0, insets.bottom - i4);
        return (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) ? insets : Insets.of(max, max2, max3, max4);
    }

    public static WindowInsetsCompat toCompat(WindowInsets windowInsets, View view) {
        // requireNonNull throws NullPointerException for null insets before any wrapper is built.
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
        // Root data is set only for an attached view; the root insets, view and position are set
        // before computeRootInsets, which comes before the visibility flags.
        if (view != null && view.isAttachedToWindow()) {
            Impl impl = windowInsetsCompat.impl;
            impl.setRootWindowInsets(ViewInsetsHelper.getRootInsets(view));
            View rootView = view.getRootView();
            impl.setRootView(rootView);
            impl.setRootViewPosition(rootView);
            impl.computeRootInsets();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WindowInsetsCompat) {
            // Equality is that of the Impl objects, so two wrappers holding equal Impls are equal.
            return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Impl impl = this.impl;
        return impl == null ? 0 : impl.hashCode();
    }

    public final WindowInsets toWindowInsets() {
        Impl impl = this.impl;
        // Only an ImplWrapped holds platform insets; every other Impl gives null.
        if (impl instanceof ImplWrapped) {
            return ((ImplWrapped) impl).windowInsets;
        }
        return null;
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // For example, SDK 32 gets an Impl31 and SDK 27 an ImplLegacy.
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.impl = new Impl35(this, windowInsets);
            return;
        }
        if (i >= 34) {
            this.impl = new Impl34(this, windowInsets);
            return;
        }
        if (i >= 31) {
            this.impl = new Impl31(this, windowInsets);
            return;
        }
        if (i >= 30) {
            this.impl = new Impl30(this, windowInsets);
        } else if (i >= 29) {
            this.impl = new Impl29(this, windowInsets);
        } else {
            this.impl = i >= 28 ? new Impl28(this, windowInsets) : new ImplLegacy(this, windowInsets);
        }
    }
}
