// Stand-in for androidx.navigation.NavController under its obfuscated name om3: its back stack of entries;
// a(destination, args, entry, restored) puts a restored entry (after the entries restored with it) on the back stack.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class om3 {
    public final List<hm3> backStack = new ArrayList<>();

    public void a(bn3 destination, Bundle args, hm3 entry, List restored) {
        for (Object restoredEntry : restored) {
            if (!backStack.contains(restoredEntry)) {
                backStack.add((hm3) restoredEntry);
            }
        }
        if (!backStack.contains(entry)) {
            backStack.add(entry);
        }
    }
}
