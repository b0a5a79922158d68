// Stand-in for androidx.savedstate.SavedStateRegistry under its decompiled name: holds the owner's real registry.
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public final class StateRegistry {
    public final SavedStateRegistry registry;

    public StateRegistry(SavedStateRegistry registry) {
        this.registry = registry;
    }
}
