// activity-compose's DisposableEffect result under its obfuscated name (kind 0): disposing it unregisters the
// launcher that the holder keeps.
package unnamed;

public final class f5 {
    private final LauncherHolder holder;

    public f5(LauncherHolder holder, int kind) {
        this.holder = holder;
    }

    public void dispose() {
        holder.unregister();
    }
}
