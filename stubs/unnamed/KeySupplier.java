// Stand-in for activity-compose's rememberSaveable key lambda of rememberLauncherForActivityResult (kind 2 of an
// R8-merged Function0, the only kind callers make): a random UUID string.
package unnamed;

import java.util.UUID;

public final class KeySupplier implements Provider2<String> {
    public KeySupplier(int kind) {
    }

    @Override
    public String invoke() {
        return UUID.randomUUID().toString();
    }
}
