// Stand-in for androidx.navigation.NavGraphBuilder: a graph's navigator provider, start destination, route class and
// the destinations added to it; build() builds the graph. navigation is navigation-compose's
// NavGraphBuilder.navigation(startDestination, route, deepLinks, builder): a nested graph built by the builder block
// and added to this one (deep links are not followed by this stand-in).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class NavGraphBuilder {
    public final Object provider;
    public final List<NavGraph> destinations = new ArrayList<>();
    private final Object startDestination;
    private final KClass route;

    /**
     * typeMap is ignored here, while navigation's NavGraphBuilder uses it to give the route's
     * arguments their NavTypes.
     */
    public NavGraphBuilder(Object provider, Object startDestination, KClass route, Map typeMap) {
        this.provider = provider;
        this.startDestination = startDestination;
        this.route = route;
    }

    public NavGraph build() {
        return new NavGraph(route, startDestination, new ArrayList<>(destinations));
    }

    public static void navigation(NavGraphBuilder builder, Object startDestination, KClass route, List deepLinks, Function1 block) {
        NavGraphBuilder graph = new NavGraphBuilder(builder.provider, startDestination, route, Collections.emptyMap());
        block.invoke(graph);
        builder.destinations.add(graph.build());
    }
}
