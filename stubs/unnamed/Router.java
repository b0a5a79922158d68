// Stand-in for androidx.navigation's NavHostController as the app calls it: a back stack of route objects kept in a
// SnapshotMutableState (navigating composes again); navigate(router, route) is navigate(route).
// currentDestination is a NavDestination of the current route.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Router {
    private final SnapshotMutableState backStack;

    public Router(Object startRoute) {
        List<Object> start = new ArrayList<>();
        start.add(startRoute);
        backStack = new SnapshotMutableState(start);
    }

    /** navigate(route): the route goes on top of the back stack. */
    public static void navigate(Router router, Object route) {
        // Any route is pushed; navigation's own navigate throws IllegalArgumentException when no
        // destination in the graph matches it.
        List<Object> next = new ArrayList<>(router.stack());
        next.add(route);
        router.backStack.setValue(next);
    }

    @SuppressWarnings("unchecked")
    private List<Object> stack() {
        return (List<Object>) backStack.getValue();
    }

    /** currentDestination: the destination of the current back stack entry. */
    public NavDestination getCurrentDestination() {
        return new NavDestination(currentRoute());
    }

    /** The route of the current back stack entry. */
    public Object currentRoute() {
        List<Object> stack = stack();
        return stack.get(stack.size() - 1);
    }
}
