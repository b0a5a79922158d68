// Stand-in for androidx.navigation.NavBackStackEntry under the name some callers use: the route object of the entry, kept as data.
package unnamed;

public final class NavEntry {
    public final Object route;

    public NavEntry(Object route) {
        this.route = route;
    }
}
