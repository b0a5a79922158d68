// Stand-in for androidx.navigation.NavBackStackEntry: its destination.
package unnamed;

public final class NavBackStackEntry {
    public final NavGraph destination;

    public NavBackStackEntry(NavGraph destination) {
        this.destination = destination;
    }
}
