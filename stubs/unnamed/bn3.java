// Stand-in for androidx.navigation.NavDestination (here a NavGraph) under its obfuscated name bn3: its route class,
// start destination and child destinations, kept as data.
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

public final class bn3 {
    public final KClass route;
    public final Object startDestination;
    public final List<bn3> destinations;

    public bn3(KClass route, Object startDestination, List<bn3> destinations) {
        this.route = route;
        this.startDestination = startDestination;
        this.destinations = destinations;
    }
}
