// Stand-in for Compose runtime-saveable's SaveableStateHolderImpl (rememberSaveableStateHolder) under the name the
// code uses: the saved states by key, kept as data.
package unnamed;

import java.util.Map;

public final class StateMapHolder {
    public final Map savedStates;

    public StateMapHolder(Map savedStates) {
        this.savedStates = savedStates;
    }
}
