// Stand-in for androidx.savedstate.SavedStateRegistryController under its decompiled name (R8 merged it into the class other code names LogAdapter); hands on to the real controller.
package unnamed;

import android.os.Bundle;

public final class LogAdapter {
    public final StateRegistryHelper impl;
    public final StateRegistry registry;

    public LogAdapter(StateRegistryHelper impl) {
        this.impl = impl;
        this.registry = new StateRegistry(impl.controller.getSavedStateRegistry());
    }

    public void performRestore(Bundle savedState) {
        impl.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        impl.performSave(outBundle);
    }
}
