// Stand-in for androidx.navigation's NavBackStackEntry.toRoute() under the name some callers use: the entry's route object.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class RouteParser {
    private RouteParser() {
    }

    public static Object toRoute(NavEntry entry, KClass routeClass) {
        // Casts the stored route object; navigation's toRoute instead decodes a new route from the
        // entry's arguments.
        return JvmClassMappingKt.getJavaClass(routeClass).cast(entry.route);
    }
}
