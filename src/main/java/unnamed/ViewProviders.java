/*
 * Resolves a ViewModelStoreOwner during composition, preferring the one provided through viewLocal
 * and otherwise finding it from the View read from CompositionLocals.LocalColor. Each branch opens
 * its own group and both close through the single endGroup call, so the composer sees balanced
 * groups either way.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewProviders {
    public static final LocalKey viewLocal;

    static {
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory(7);
        viewLocal = new LocalKey(defaultValueFactory);
    }

    public static ViewModelStoreOwner rememberView(UiComposer composer) {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(viewLocal);
        if (owner == null) {
            // Nothing provided locally: look the owner up from the current view
            composer.startGroup(1260197608);
            owner = ViewTreeOwners.findOwner((View) composer.consume(CompositionLocals.LocalColor));
        } else {
            composer.startGroup(1260196492);
        }
        composer.endGroup(false);
        return owner;
    }
}
