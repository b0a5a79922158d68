// Stand-in for androidx.navigation.NavController: its back stack of entries; addEntryToBackStack(destination, args,
// entry, restored) puts a restored entry (after the entries restored with it) on the back stack.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class NavController {
    public final List<NavBackStackEntry> backStack = new ArrayList<>();

    public void addEntryToBackStack(NavGraph destination, Bundle args, NavBackStackEntry entry, List restored) {
        for (Object restoredEntry : restored) {
            if (!backStack.contains(restoredEntry)) {
                backStack.add((NavBackStackEntry) restoredEntry);
            }
        }
        if (!backStack.contains(entry)) {
            backStack.add(entry);
        }
    }
}
