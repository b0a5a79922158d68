// Stand-in for androidx.navigation.NavGraph (a NavDestination): its route class, start destination and child
// destinations, kept as data.
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

public final class NavGraph {
    public final KClass route;
    public final Object startDestination;
    public final List<NavGraph> destinations;

    public NavGraph(KClass route, Object startDestination, List<NavGraph> destinations) {
        this.route = route;
        this.startDestination = startDestination;
        this.destinations = destinations;
    }
}
