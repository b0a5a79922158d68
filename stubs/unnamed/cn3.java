// Stand-in for androidx.navigation.NavGraphBuilder under its obfuscated name cn3: a graph's navigator provider (g),
// start destination, route class and the destinations added to it (i); a() builds the graph. E is
// navigation-compose's NavGraphBuilder.navigation(startDestination, route, deepLinks, builder): a nested graph
// built by the builder block and added to this one (deep links are not followed by this stand-in).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class cn3 {
    public final Object g;
    public final List<bn3> i = new ArrayList<>();
    private final Object startDestination;
    private final KClass route;

    public cn3(Object provider, Object startDestination, KClass route, Map typeMap) {
        this.g = provider;
        this.startDestination = startDestination;
        this.route = route;
    }

    public bn3 a() {
        return new bn3(route, startDestination, new ArrayList<>(i));
    }

    public static void E(cn3 builder, Object startDestination, KClass route, List deepLinks, Function1 block) {
        cn3 graph = new cn3(builder.g, startDestination, route, Collections.emptyMap());
        block.invoke(graph);
        builder.i.add(graph.a());
    }
}
