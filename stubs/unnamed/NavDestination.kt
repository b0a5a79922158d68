// Stand-in for androidx.navigation.NavDestination as the app reads it from Router (NavHostController): the
// destination of the current route object, kept as data; hasRoute<T>() tells whether that route is a T.
package unnamed

class NavDestination(@JvmField val route: Any?)

inline fun <reified T> NavDestination.hasRoute(): Boolean = route is T
