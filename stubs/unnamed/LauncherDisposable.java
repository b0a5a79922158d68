// activity-compose's DisposableEffect result (kind 0): disposing it unregisters the launcher that the holder keeps.
package unnamed;

public final class LauncherDisposable {
    private final LauncherHolder holder;

    public LauncherDisposable(LauncherHolder holder, int kind) {
        this.holder = holder;
    }

    public void dispose() {
        holder.unregister();
    }
}
