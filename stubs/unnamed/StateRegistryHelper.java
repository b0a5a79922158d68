// Stand-in for savedstate's SavedStateRegistryImpl(owner, onAttach) under its decompiled name, on the real SavedStateRegistryController (savedstate 1.1.0).
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;

public final class StateRegistryHelper {
    public final SavedStateRegistryOwner owner;
    private final Function0<?> onAttach;
    final SavedStateRegistryController controller;
    private boolean attached;

    public StateRegistryHelper(SavedStateRegistryOwner owner, Function0<?> onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
        this.controller = SavedStateRegistryController.create(owner);
    }

    /** Attaches once (the owner must still be INITIALIZED), then restores the registry from the bundle. */
    public void performRestore(Bundle savedState) {
        if (!attached) {
            onAttach.invoke();
            attached = true;
        }
        controller.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        controller.performSave(outBundle);
    }
}
