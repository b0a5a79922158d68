// Stand-in for androidx.savedstate.SavedStateRegistryOwner under its decompiled name: getStateRegistry() is getSavedStateRegistry(), and the real interface is answered from it.
package unnamed;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public interface StateRegistryOwner extends SavedStateRegistryOwner {
    StateRegistry getStateRegistry();

    @Override
    default SavedStateRegistry getSavedStateRegistry() {
        return getStateRegistry().registry;
    }
}
